/*
 * Holds optional event parameters in public fields and converts them into a new Android Bundle
 * each time newBundle is called. Callers fill fields directly or through the four chaining
 * setters, then build. Strings are written only when non-null and non-empty, and the three Integer
 * fields only when non-null. The puts run in a fixed order that does not follow the field
 * declarations. The getLevel and getTag overrides ignore the fields.
 */
package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.dialog.ByteTextHelper;

/**
 * Event parameters; null or empty values are left out of the bundle.
 */
public class ParamBundle extends StateFactory
{
  /**
   * The Integer fields index, position and count are tested only for null, so 0 or negative values
   * are still written with putInt.
   */
  public @Nullable Integer index;
  
  public @Nullable Integer position;
  
  public @Nullable String title;
  
  public @Nullable String label;
  
  public @Nullable String extra;
  
  public @Nullable String note;
  
  public @Nullable String source;
  
  public @Nullable String description;
  
  public @Nullable String owner;
  
  public @Nullable String target;
  
  public @Nullable String screen;
  
  public @Nullable String status;
  
  public @Nullable String query;
  
  public @Nullable String mode;
  
  public @Nullable String origin;
  
  public @Nullable Integer count;
  
  public @Nullable String context;
  
  public @Nullable String section;
  
  public @Nullable String variant;
  
  public @Nullable String category;
  
  public @Nullable String reference;
  
  
  /**
   * Returns this for chaining. Only query, owner, title and description have setters, so the other
   * fields must be assigned directly.
   */
  public ParamBundle setQuery(final @Nullable String query) {
    this.query = query;
    return this;
  }
  
  
  public ParamBundle setOwner(final @Nullable String owner) {
    this.owner = owner;
    return this;
  }
  
  
  @Override
  public int getLevel() {
    // A fixed constant, independent of every field.
    return 0x4025875;
  }
  
  
  @Override
  public @NonNull String getTag() {
    // The tag text comes from ByteTextHelper.toText and reads no field of this object.
    return ByteTextHelper.toText(
 new byte[]{},
           new byte[]{});
  }
  
  
  @Override
  public @NonNull Bundle newBundle() {
    // A new Bundle per call leaves the caller owning the result, and the same instance can build
    // further bundles after its fields change.
    final Bundle bundle = new Bundle();
    
    // Each field is copied once into a local so the check and the put use the same value.
    final String categoryVal = category;
    
    // Both tests are needed: "" is treated like null. For example, category = "" with label = "x"
    // yields the label entry but no category entry.
    if (null != categoryVal && (!categoryVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), categoryVal);
    }
    
    final String labelVal = label;
    
    if (null != labelVal && (!labelVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), labelVal);
    }
    
    final Integer countVal = count;
    
    // The null test must come first, because putInt takes an int and unboxing a null Integer
    // throws NullPointerException.
    if (null != countVal) {
      bundle.putInt(ByteTextHelper.toText(new byte[]{},
                      new byte[]{}), countVal);
    }
    
    final String sourceVal = source;
    
    if (null != sourceVal && (!sourceVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), sourceVal);
    }
    
    final String originVal = origin;
    
    if (null != originVal && (!originVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), originVal);
    }
    
    final String screenVal = screen;
    
    if (null != screenVal && (!screenVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), screenVal);
    }
    
    final String sectionVal = section;
    
    if (null != sectionVal && (!sectionVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), sectionVal);
    }
    
    final String targetVal = target;
    
    if (null != targetVal && (!targetVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), targetVal);
    }
    
    final Integer positionVal = position;
    
    if (null != positionVal) {
      bundle.putInt(ByteTextHelper.toText(new byte[]{},
                      new byte[]{}), positionVal);
    }
    
    final Integer indexVal = index;
    
    if (null != indexVal) {
      bundle.putInt(ByteTextHelper.toText(new byte[]{},
                      new byte[]{}), indexVal);
    }
    
    final String variantVal = variant;
    
    if (null != variantVal && (!variantVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), variantVal);
    }
    
    final String modeVal = mode;
    
    if (null != modeVal && (!modeVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), modeVal);
    }
    
    final String statusVal = status;
    
    if (null != statusVal && (!statusVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), statusVal);
    }
    
    final String titleVal = title;
    
    if (null != titleVal && (!titleVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), titleVal);
    }
    
    final String referenceVal = reference;
    
    if (null != referenceVal && (!referenceVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), referenceVal);
    }
    
    final String descriptionVal = description;
    
    if (null != descriptionVal && (!descriptionVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), descriptionVal);
    }
    
    final String ownerVal = owner;
    
    if (null != ownerVal && (!ownerVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), ownerVal);
    }
    
    final String queryVal = query;
    
    if (null != queryVal && (!queryVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), queryVal);
    }
    
    final String contextVal = context;
    
    if (null != contextVal && (!contextVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), contextVal);
    }
    
    final String extraVal = extra;
    
    if (null != extraVal && (!extraVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), extraVal);
    }
    
    final String noteVal = note;
    
    if (null != noteVal && (!noteVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), noteVal);
    }
    
    // Returned even when every field is null or empty, in which case it holds no entries.
    return bundle;
  }
  
  
  /**
   * Stores the argument as given, including null or "", which newBundle then leaves out.
   */
  public ParamBundle setTitle(final @Nullable String title) {
    this.title = title;
    return this;
  }
  
  
  /**
   * Passing null clears a description set earlier, so the next newBundle omits it.
   */
  public ParamBundle setDescription(final @Nullable String description) {
    this.description = description;
    return this;
  }
}
