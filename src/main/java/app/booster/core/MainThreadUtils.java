package app.booster.core;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a short-video load or scan on a background thread and calls back on the main thread when it is done.
 */
public final class MainThreadUtils {

    private MainThreadUtils() {
    }

    public static Disposable subscribe(FileScanner fileScanner, Runnable onDone) {
        return runInBackground(fileScanner::load, onDone);
    }

    public static Disposable subscribe(ScanTrigger scanTrigger, Runnable onDone) {
        return runInBackground(scanTrigger::scan, onDone);
    }

    private static Disposable runInBackground(Action work, Runnable onDone) {
        return Completable.fromAction(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onDone::run, Throwable::printStackTrace);
    }
}
