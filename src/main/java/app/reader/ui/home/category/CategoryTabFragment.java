/*
 * Shows categories as pages of a ViewPager2 with a TabLayout strip above it. setupViews calls
 * observeData, which runs loadCategories to show the refresh state and give the view model a
 * callback that installs a retry listener; the view model's category LiveData then drives
 * onCategoriesLoaded. That method stores the result in the shared CategoryRepository, rebuilds the
 * titles list and, when the list is non-empty, attaches a new pager adapter and TabLayoutMediator.
 * The titles list is the shared state: page count, tab labels and page reports all read it by
 * position, so it is filled before the mediator attaches.
 */
package app.reader.ui.home.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.teltavik.fread.R;
import com.teltavik.reader.category.bean.Category;
import com.teltavik.reader.category.bean.CategoryResult;

import defPackage.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FragmentCategoryBinding;
import app.reader.settings.dialog.BaseFragment;
import app.bookshelf.adapter.binding.CategoryFragment;
import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtils;
import app.monitor.lifecycle.report.FragmentDialogs;
import app.reader.ui.viewmodel.CategoryRepository;
import app.reader.ui.viewmodel.CategoryViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CategoryTabFragment extends BaseFragment<FragmentCategoryBinding, CategoryViewModel> {
   /**
    * Created on the first getViewModel call; if the fragment is then not added or is detached, the
    * value is null, and the Lazy keeps whatever it first produced.
    */
   public final Lazy viewModelLazy = LazyKt.lazy(() -> {
      return isAdded() && !isDetached() ? new ViewModelProvider(this).get(CategoryViewModel.class) : null;
   });
   /**
    * Ordered category names; position i of the pager, the tabs and the page report all map to
    * titles.get(i).
    */
   public final List<String> titles = new ArrayList<>();
   /**
    * Built in the constructor, registered in onCategoriesLoaded and unregistered in onDestroyView.
    */
   public final ViewPager2.OnPageChangeCallback pageChangeCallback;

   // Builds the custom tab view; the selected tab is shown larger and bold.
   public static final void configureTab(CategoryTabFragment fragment, TabLayout.Tab tab, int position) {
      // Inflated with no parent, so the returned view is the layout root itself, cast to
      // ConstraintLayout below.
      View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.af, null);
      if (view == null) {
         throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      } else {
         ViewGroup customView = (ConstraintLayout)view;
         TextView titleView = (TextView)customView.findViewById(R.id.z2);
         titleView.setText((String)fragment.titles.get(position));
         // Unit 2 is scaled pixels and style 1 is bold, so a selected tab's label becomes 20sp
         // bold and an unselected one goes back to 18sp normal.
         TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               TextView textView = null;
               // A tab may have no custom view, so the label lookup is guarded before styling.
               View tabView = tab.getCustomView();
               if (tabView != null) {
                  textView = (TextView)tabView.findViewById(R.id.z2);
               }

               if (textView != null) {
                  textView.setTextSize(2, 20.0F);
                  textView.setTypeface(null, 1);
               }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
               TextView textView = null;
               View tabView = tab.getCustomView();
               if (tabView != null) {
                  textView = (TextView)tabView.findViewById(R.id.z2);
               }

               if (textView != null) {
                  textView.setTextSize(2, 18.0F);
                  textView.setTypeface(null, 0);
               }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
         };
         ((FragmentCategoryBinding)fragment.getViewBinding()).tabLayout.addOnTabSelectedListener(tabListener);
         tab.setCustomView(customView);
      }
   }

   /**
    * Used as the retry action; it simply runs a fresh loadCategories.
    */
   public static final void reload(CategoryTabFragment fragment) {
      fragment.loadCategories();
   }

   public static final void onLoadingChanged(CategoryTabFragment fragment, Boolean loading) {
      // Only a true emission from the repository's loading LiveData starts a load; false is
      // ignored.
      if (loading) {
         fragment.loadCategories();
      }

   }

   public static final void onCategoriesLoaded(CategoryTabFragment fragment, CategoryResult categoryResult) {
      CategoryRepository.Companion.getInstance(AppUtils.getApp()).setCategories(categoryResult);
      ((FragmentCategoryBinding)fragment.getViewBinding()).refreshObservable.hide();
      // Titles and tabs are cleared first so a repeated result replaces the old list instead of
      // appending to it.
      fragment.titles.clear();
      ((FragmentCategoryBinding)fragment.getViewBinding()).tabLayout.removeAllTabs();
      ViewUtils.hide(((FragmentCategoryBinding)fragment.getViewBinding()).loadingView);
      Iterable<Category> categorys = categoryResult.getCategorys();
      // A null category list is treated as empty, which leaves titles empty and skips the adapter
      // setup below.
      for (Category category : categorys != null ? categorys : new ArrayList<Category>()) {
         fragment.getTitles().add(category.getName());
      }

      if (!fragment.titles.isEmpty()) {
         // The inner adapter reads titles live, so its page count matches the list just built.
         CategoryPagerAdapter adapter = fragment.new CategoryPagerAdapter(fragment.requireActivity());
         ((FragmentCategoryBinding)fragment.getViewBinding()).viewPager.setAdapter(adapter);
         ((FragmentCategoryBinding)fragment.getViewBinding()).viewPager.setCurrentItem(0);
         ((FragmentCategoryBinding)fragment.getViewBinding()).viewPager.registerOnPageChangeCallback(fragment.pageChangeCallback);
         ViewUtils.show(((FragmentCategoryBinding)fragment.getViewBinding()).loadingView);
         (new TabLayoutMediator(((FragmentCategoryBinding)fragment.getViewBinding()).tabLayout, ((FragmentCategoryBinding)fragment.getViewBinding()).viewPager, (tab, position) -> {
            configureTab(fragment, tab, position);
         })).attach();
      }

   }

   /**
    * Gives the lambdas in loadCategories access to the binding.
    */
   public static final FragmentCategoryBinding bindingOf(CategoryTabFragment fragment) {
      return (FragmentCategoryBinding)fragment.getViewBinding();
   }

   // Shows the loading state and lets the view model attach a retry action to it.
   public final void loadCategories() {
      ((FragmentCategoryBinding)this.getViewBinding()).refreshObservable.show();
      CategoryViewModel viewModel = this.getViewModel();
      // With no view model, only the refresh state is shown and no retry listener is installed.
      if (viewModel != null) {
         viewModel.setLoadCallback(() -> {
            bindingOf(CategoryTabFragment.this).refreshObservable.setRetryListener(() -> {
               reload(CategoryTabFragment.this);
            });
            // The callback is a Kotlin function type, so it returns Unit.
            return Unit.INSTANCE;
         });
      }

   }

   public final List<String> getTitles() {
      return this.titles;
   }

   @Override
   public Function3<LayoutInflater, ViewGroup, Boolean, FragmentCategoryBinding> createBindingInflater() {
      // The base class uses this reference to inflate the binding.
      return FragmentCategoryBinding::inflate;
   }

   public CategoryViewModel getViewModel() {
      return (CategoryViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void setupViews() {
      // Top padding equal to the status bar height keeps the content below the bar.
      this.getViewBinding().getRoot().setPadding(0, ViewUtils.getStatusBarHeight(), 0, 0);
      this.observeData();
      ((FragmentCategoryBinding)this.getViewBinding()).viewPager.setUserInputEnabled(false);
      CategoryRepository.Companion.getInstance(AppUtils.getApp()).getLoading().observe(this, loading -> {
         onLoadingChanged(this, loading);
      });
      // A debounced click on the loading view opens the search screen; the trailing mask tells the
      // helper to use its default interval.
      ViewUtils.setDebouncedClickListenerDefaults(((FragmentCategoryBinding)this.getViewBinding()).loadingView, 0L, view -> {
         SearchActivity.Launcher.start$default(SearchActivity.Companion, this.getContext(), null, 2, null);
         return Unit.INSTANCE;
      }, 1, null);
   }

   public final void observeData() {
      this.loadCategories();
      CategoryViewModel viewModel = this.getViewModel();
      if (viewModel != null) {
         LiveData<CategoryResult> categoryData = viewModel.getCategoryData();
         if (categoryData != null) {
            Observer<CategoryResult> observer = result -> {
               onCategoriesLoaded(this, result);
            };
            // Bound to the view lifecycle so results stop arriving after the view is destroyed,
            // unlike the loading observer, which uses the fragment itself.
            categoryData.observe(this.getViewLifecycleOwner(), observer);
         }
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      ((FragmentCategoryBinding)this.getViewBinding()).viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
   }

   public CategoryTabFragment() {
      this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The selected page's title is passed to the report call together with a label built
            // by ByteTextHelper.
            String title = (String)CategoryTabFragment.this.getTitles().get(position);
            FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, null, null, title, null, 0L, 222, null);
         }
      };
   }

   public final class CategoryPagerAdapter extends FragmentStateAdapter {
      public CategoryPagerAdapter(FragmentActivity fa) {
         super(fa);
      }

      @Override
      public int getItemCount() {
         // Page count follows the current titles size.
         return CategoryTabFragment.this.getTitles().size();
      }

      @Override
      public Fragment createFragment(int position) {
         // Each page gets its position and category name.
         return (Fragment)CategoryFragment.Companion.newInstance(position, (String)CategoryTabFragment.this.getTitles().get(position));
      }
   }
}
