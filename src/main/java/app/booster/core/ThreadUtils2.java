package app.booster.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
   private static Handler mainHandler;
   private static HandlerThread workerThread;
   private static Handler workerHandler;

   public ThreadUtils2() {
   }

   public static void assertMainThread() {
      if (!isMainThread()) {
         throw new IllegalStateException(StringDecoder.a(""));
      }
   }

   public static void assertNotMainThread() {
      if (isMainThread()) {
         throw new IllegalStateException(StringDecoder.a(""));
      }
   }

   public static boolean isMainThread() {
      Looper myLooper = Looper.myLooper();
      Looper mainLooper = Looper.getMainLooper();
      return mainLooper.equals(myLooper);
   }

   public static void postToWorkerFront(Runnable r) {
      if (FeatureFlags.isTestMode) {
         workerHandler.postAtFrontOfQueue(new TimedRunnable2(r));
      } else {
         workerHandler.postAtFrontOfQueue(r);
      }
   }

   public static void postToWorkerDelayed(Runnable r, int waitMs) {
      if (FeatureFlags.isTestMode) {
         workerHandler.postDelayed(new TimedRunnable2(r), (long)waitMs);
      } else {
         workerHandler.postDelayed(r, (long)waitMs);
      }
   }

   public static void postToWorker(Runnable r) {
      if (FeatureFlags.isTestMode) {
         workerHandler.post(new TimedRunnable2(r));
      } else {
         workerHandler.post(r);
      }
   }

   public static void postToMain(Runnable r) {
      if (FeatureFlags.isTestMode) {
         mainHandler.post(new TimedRunnable2(r));
      } else {
         mainHandler.post(r);
      }
   }

   public static void postToMainDelayed(Runnable r, int waitMs) {
      if (FeatureFlags.isTestMode) {
         mainHandler.postDelayed(new TimedRunnable2(r), (long)waitMs);
      } else {
         mainHandler.postDelayed(r, (long)waitMs);
      }
   }

   public static Looper getWorkerLooper() {
      return workerThread.getLooper();
   }

   public static Handler getWorkerHandler() {
      return workerHandler;
   }

   static {
      mainHandler = new Handler(Looper.getMainLooper());
      workerThread = new HandlerThread(StringDecoder.a(""));
      workerThread.setPriority(3);
      workerThread.start();
      workerHandler = new Handler(workerThread.getLooper());
   }
}
