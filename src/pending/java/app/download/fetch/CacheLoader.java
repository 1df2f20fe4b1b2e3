/*
 * Keeps an in-memory map of download requests in step with the rows of a content provider, and
 * schedules the work those rows describe. A content observer on the provider's base URI posts
 * message 1 to a background handler thread. That thread's callback takes the requests lock and
 * runs onDataChanged, which reads every row, refreshes or creates a ScanRequest per id, deletes
 * rows marked deleted, lets the rest process on the executor and scan, and drops entries whose
 * rows vanished. It then hands requests not yet in scheduled to the dispatcher and books a wake-up
 * for the smallest positive delay. getInstance keeps one shared loader.
 */
package app.download.fetch;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.VisibleForTesting;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import app.sync.SyncComponents;
import app.ui.dialog.ByteTextHelper;

public class CacheLoader {
   /**
    * Created lazily under the class lock in getInstance; once set, later calls ignore their
    * service argument.
    */
   public static CacheLoader INSTANCE = null;
   /**
    * Keyed by request id and locked by the handler callback while onDataChanged runs.
    */
   public final LongSparseArray<ScanRequest> requests = new LongSparseArray();
   public Service service;
   public Context context;
   public SyncDispatcher dispatcher;
   public ExecutorService executor = null;
   /**
    * Rebuilt on each onDataChanged pass from requests whose id is not in scheduled, then handed to
    * the dispatcher.
    */
   public LongSparseArray<ScanRequest> changed = new LongSparseArray();
   public CacheLoader.NetworkReceiver observer;
   /**
    * Ids are added here when isReady accepts a request and are never removed, so such a request
    * stays out of every later changed set.
    */
   public List<Long> scheduled = new ArrayList();
   public Handler.Callback callback = new Handler.Callback() {
      @Override
      public boolean handleMessage(Message message) {
         // Drops the handler thread to background priority before the provider pass.
         android.os.Process.setThreadPriority(10);
         synchronized(CacheLoader.getRequests(CacheLoader.this)) {
            CacheLoader.dispatchDataChanged(CacheLoader.this);
            return true;
         }
      }
   };
   public ResponseListener listener;
   public HandlerThread thread;
   public Handler handler;
   public MediaScanner scanner;
   @VisibleForTesting
   public NetworkHelper networkHelper;

   public static CacheLoader getInstance(Service service) {
      synchronized(CacheLoader.class) {
         if (INSTANCE == null) {
            INSTANCE = new CacheLoader(service);
         }

         return INSTANCE;
      }
   }

   public static LongSparseArray getRequests(CacheLoader loader) {
      return loader.requests;
   }

   public static boolean dispatchDataChanged(CacheLoader loader) {
      return loader.onDataChanged();
   }

   public CacheLoader(Service service) {
      this.service = service;
      this.context = service.getApplicationContext();
      this.executor = this.createExecutor();
      // The field has no initializer, so the helper is built here, before createExecutor's users,
      // the dispatcher and any request need it.
      if (this.networkHelper == null) {
         this.networkHelper = new NetworkHelper(this.context);
      }

      this.listener = SyncConfig.getInstance(this.context).getLimit();
      (this.thread = new HandlerThread(ByteTextHelper.toText(new byte[]{}, new byte[]{}))).start();
      this.handler = new Handler(this.thread.getLooper(), this.callback);
      this.scanner = new MediaScanner(this.context);
      this.dispatcher = new SyncDispatcher(this.service, this.networkHelper,
              SyncConfig.getInstance(this.context).getThreadCount());
      this.observer = new CacheLoader.NetworkReceiver();
      Context appContext = this.context;
      // notifyForDescendants is true, so a change to any URI under the base URI triggers a
      // refresh.
      appContext.getContentResolver().registerContentObserver(CacheConfig.getBaseUrl(appContext), true, this.observer);
   }

   public final boolean isReady(ScanRequest request) {
      boolean ready;
      // Both conditions must hold: status 200 with flag 0, or status 192 with flag 1, gives false.
      if (request.status == 200 && request.flag == 1) {
         ready = true;
      } else {
         ready = false;
      }

      return ready;
   }

   public void close() {
      if (this.scanner != null) {
         this.scanner.close();
      }

   }

   /**
    * Expects the id to be present in requests. A request still at status 192 is moved to 490 and
    * the listener told before the dispatcher and notification are cleared; elapsed time is logged
    * only for non-silent requests, e.g. start 1000 and now 4500 log 3500.
    */
   public final void removeRequest(long id) {
      ScanRequest request = this.requests.get(id);
      if (request.status == 192) {
         request.status = 490;
         if (this.listener != null) {
            this.listener.onProgress(id);
         }
      }

      request.setTag(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      this.dispatcher.onComplete(id);
      this.networkHelper.cancelNotification(id);
      this.requests.remove(request.id);
      if (!request.silent) {
         long elapsed = System.currentTimeMillis() - request.startTime;
         SyncEventLogger.log(this.context, id, request.status, request.url, request.name, request.extra1, request.extra2, elapsed, request.extra3);
      }

   }

   public void scheduleRefresh() {
      // Removing any queued message 1 first collapses a burst of change notifications into one
      // pending pass.
      this.handler.removeMessages(1);
      this.handler.obtainMessage(1).sendToTarget();
   }

   /**
    * Swaps in the new service and passes it on to the dispatcher.
    */
   public void setService(Service service) {
      this.service = service;
      if (this.dispatcher != null) {
         this.dispatcher.onFailure(service);
      }

   }

   public final ExecutorService createExecutor() {
      // Thirty core and thirty maximum threads over an unbounded queue; with core timeout allowed,
      // threads idle for 10 seconds exit, so the pool can shrink to none.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(30, 30, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue());
      executor.allowCoreThreadTimeOut(true);
      return executor;
   }

   public final ScanRequest createRequest(ScanRequest.Reader reader, long now) throws JSONException {
      ScanRequest request = reader.create(this.context, this.networkHelper, this.listener);
      // The request is registered under its id before the caller uses it.
      this.requests.put(request.id, request);
      request.setTag(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      return request;
   }

   public final boolean onDataChanged() {
      long now = this.networkHelper.currentTimeMillis();
      // ids still known in memory; whatever the provider no longer returns gets removed
      Set<Long> staleIds = new HashSet<>();

      for(int i = 0; i < this.requests.size(); ++i) {
         staleIds.add(this.requests.keyAt(i));
      }

      ContentResolver resolver = this.context.getContentResolver();
      // Reads every row with no projection, selection or sort order; a null cursor ends the pass
      // without touching requests or scheduling anything.
      Cursor cursor = resolver.query(CacheConfig.getBaseUrl(this.context), (String[])null, (String)null, (String[])null, (String)null);
      if (cursor == null) {
         return false;
      }

      long nextDelay = Long.MAX_VALUE;
      boolean updated = false;
      try {
         ScanRequest.Reader reader = new ScanRequest.Reader(resolver, cursor);
         int idColumn = cursor.getColumnIndexOrThrow(ByteTextHelper.toText(new byte[]{}, new byte[]{}));

         while(cursor.moveToNext()) {
            long id = cursor.getLong(idColumn);
            // Each id found in the cursor is struck from staleIds, leaving only ids the provider
            // no longer returns.
            staleIds.remove(id);
            ScanRequest request = this.requests.get(id);
            if (request != null) {
               reader.refresh(request);
            } else {
               request = this.createRequest(reader, now);
            }

            if (request.deleted) {
               resolver.delete(request.getUri(), null, null);
               this.setStatus(request, 1);
            } else {
               // The non-short-circuit | makes both process and scan run for every live request
               // whatever updated already holds.
               updated = request.process(this.executor) | updated | request.scan(this.scanner);
            }

            // Only positive finite delays count: delays 0, 5000, MAX_VALUE and 2000 leave
            // nextDelay at 2000.
            long delay = request.nextDelay(now);
            if (delay != Long.MAX_VALUE && delay != 0L) {
               nextDelay = Math.min(delay, nextDelay);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         // After a failed read nothing is treated as stale, so a partial pass removes no request.
         staleIds.clear();
      } finally {
         cursor.close();
      }

      // Removal runs after the cursor is closed, even when the read failed.
      for (Long id : staleIds) {
         this.removeRequest(id);
      }

      this.changed.clear();
      if (this.requests != null) {
         for(int i = 0; i < this.requests.size(); ++i) {
            ScanRequest request = this.requests.valueAt(i);
            if (!this.scheduled.contains(request.id)) {
               if (this.isReady(request)) {
                  this.scheduled.add(Long.valueOf(request.id));
               }

               LongSparseArray changedRequests = this.changed;
               long id = request.id;
               changedRequests.put(id, this.requests.get(id));
            }
         }
      }

      this.dispatcher.dispatch(this.changed);
      // wake up for the next pass: an alarm before API 21, a job from then on
      if (nextDelay > 0L && nextDelay < Long.MAX_VALUE) {
         if (Build.VERSION.SDK_INT < 21) {
            Intent intent = new Intent(ActionNames.buildAction(this.context.getPackageName()));
            intent.setClassName(this.context.getPackageName(), SyncComponents.receiverClass().getName());
            intent.setPackage(this.context.getPackageName());
            AlarmManager alarmManager = (AlarmManager)this.service.getSystemService(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 19) {
               // The alarm time is absolute, now plus nextDelay; setExact is used from API 19,
               // plain set below it.
               alarmManager.setExact(0, now + nextDelay, PendingIntent.getBroadcast(this.context, 0, intent, 1073741824));
            } else {
               alarmManager.set(0, now + nextDelay, PendingIntent.getBroadcast(this.context, 0, intent, 1073741824));
            }
         } else {
            JobScheduler jobScheduler = (JobScheduler)this.context.getSystemService(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // The job uses a fixed id, so each schedule call replaces the pending job, and its
            // latency is the relative nextDelay.
            JobInfo info = (new JobInfo.Builder(2097408, new ComponentName(this.context.getPackageName(), SyncComponents.jobClass().getName()))).setMinimumLatency(nextDelay).build();
            if (jobScheduler != null) {
               jobScheduler.schedule(info);
            }
         }
      }

      // True when any request's process or scan reported a change.
      return updated;
   }

   @VisibleForTesting
   public final synchronized void setStatus(ScanRequest request, int status) {
   }

   /**
    * Forwards every provider change to scheduleRefresh, so the work itself always runs on the
    * loader's handler thread; its Handler is bound to the looper of the thread that builds the
    * loader.
    */
   public class NetworkReceiver extends ContentObserver {
      public NetworkReceiver() {
         super(new Handler());
      }

      @Override
      public void onChange(boolean selfChange) {
         CacheLoader.this.scheduleRefresh();
      }
   }
}
