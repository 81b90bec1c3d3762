package app.booster.core;

import android.text.TextUtils;
import android.util.Pair;

import com.shoveller.wxclean.bean.PhotoBean;
import com.shoveller.wxclean.bean.TimeListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class PhotoCleanUtil {
    private static final String TAG = "";

    public static void deleteSelectedPhotos(CompositeDisposable compositeDisposable, final List<TimeListBean> list, OnCleanFinished cleanCallback) {
        compositeDisposable.add(Observable.just(1).map(new Function<Integer, Long>() {
            @Override // io.reactivex.functions.Function
            public Long apply(Integer num) throws Exception {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ArrayList<PhotoBean> photos = ((TimeListBean) it.next()).getPhotoList();
                    Iterator<PhotoBean> it2 = photos.iterator();
                    while (it2.hasNext()) {
                        PhotoBean next = it2.next();
                        if (next.isChecked()) {
                            PhotoCleanUtil.deleteFileIfExists(next.getPath());
                            it2.remove();
                        }
                    }
                    if (photos.isEmpty()) {
                        it.remove();
                    }
                }
                long totalSize = 0;
                for (int i = 0; i < list.size(); i++) {
                    ArrayList<PhotoBean> remaining = ((TimeListBean) list.get(i)).getPhotoList();
                    if (!remaining.isEmpty()) {
                        for (int i2 = 0; i2 < remaining.size(); i2++) {
                            totalSize += remaining.get(i2).getSize();
                        }
                    }
                }
                return Long.valueOf(totalSize);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Long size) throws Exception {
                cleanCallback.onCleanFinished(size.longValue());
            }
        }));
    }

    public static boolean deleteFileIfExists(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = new File(str);
        if (!file.exists()) {
            System.out.println(StringDecoder.decode("") + str + StringDecoder.decode(""));
        } else if (file.isFile()) {
            return deleteFile(str);
        }
        return false;
    }

    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                if (!deleteRecursively(listFiles[i])) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String str) {
        File file = new File(str);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println(StringDecoder.decode("") + str + StringDecoder.decode(""));
                return true;
            }
            System.out.println(StringDecoder.decode("") + str + StringDecoder.decode(""));
            return false;
        }
        System.out.println(StringDecoder.decode("") + str + StringDecoder.decode(""));
        return false;
    }

    public static String formatDecimal(float value) {
        return new DecimalFormat(StringDecoder.decode("")).format(value);
    }

    public static void collectFiles(ArrayList<File> arrayList, File file) {
        if (file != null) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles == null || listFiles.length <= 0) {
                    return;
                }
                for (File file2 : listFiles) {
                    collectFiles(arrayList, file2);
                }
                return;
            }
            arrayList.add(file);
        }
    }

    public static Pair<Float, String> splitSizeAndUnit(long size) {
        String sizeText = SizeFormatter2.formatSize(size);
        float value;
        String unit;
        if (sizeText.endsWith(StringDecoder.decode(""))) {
            value = Float.parseFloat(sizeText.substring(0, sizeText.length() - 2));
            unit = StringDecoder.decode("");
        } else if (sizeText.endsWith(StringDecoder.decode(""))) {
            value = Float.parseFloat(sizeText.substring(0, sizeText.length() - 2));
            unit = StringDecoder.decode("");
        } else if (sizeText.endsWith(StringDecoder.decode(""))) {
            value = Float.parseFloat(sizeText.substring(0, sizeText.length() - 2));
            unit = StringDecoder.decode("");
        } else {
            value = Float.parseFloat(sizeText.substring(0, sizeText.length() - 1));
            unit = StringDecoder.decode("");
        }
        return new Pair<>(Float.valueOf(value), unit);
    }

    public static long getTotalSize(String str) {
        File file = new File(str);
        long total = 0;
        if (file.isFile()) {
            return 0 + file.length();
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                total += getTotalSize(file2.getPath());
            }
        }
        return total;
    }

    public static String formatByteSize(double bytes) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        String unit;
        if (bytes < 1024) {
            unit = StringDecoder.decode("");
        } else if (bytes < 1048576) {
            unit = StringDecoder.decode("");
            bytes /= 1024;
        } else if (bytes < 1073741824) {
            unit = StringDecoder.decode("");
            bytes /= 1048576;
        } else if (bytes < 1099511627776L) {
            unit = StringDecoder.decode("");
            bytes /= 1073741824;
        } else {
            unit = StringDecoder.decode("");
            bytes /= 1099511627776L;
        }
        return decimalFormat.format(bytes) + " " + unit;
    }

    public static String formatPathSize(String str) {
        double totalSize = getTotalSize(str);
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        String unit;
        if (totalSize < 1024) {
            unit = StringDecoder.decode("");
        } else if (totalSize < 1048576) {
            unit = StringDecoder.decode("");
            totalSize /= 1024;
        } else if (totalSize < 1073741824) {
            unit = StringDecoder.decode("");
            totalSize /= 1048576;
        } else if (totalSize < 1099511627776L) {
            unit = StringDecoder.decode("");
            totalSize /= 1073741824;
        } else {
            unit = StringDecoder.decode("");
            totalSize /= 1099511627776L;
        }
        return decimalFormat.format(totalSize) + " " + unit;
    }

    public static boolean isNonEmptyNamedFile(File file) {
        return file.length() > 0 && file.getName().contains(StringDecoder.decode(""));
    }

    public static boolean isJunkFile(File file) {
        if (file.length() > 0) {
            String lowerCase = file.getName().substring(file.getName().lastIndexOf(StringDecoder.decode("")) + 1, file.getName().length()).toLowerCase();
            return lowerCase.equals(StringDecoder.decode("")) || lowerCase.equals(StringDecoder.decode("")) || lowerCase.equals(StringDecoder.decode("")) || lowerCase.equals(StringDecoder.decode("")) || lowerCase.equals(StringDecoder.decode("")) || !file.getName().contains(StringDecoder.decode(""));
        }
        return false;
    }

    public static boolean isThumbnailFile(File file) {
        return file.length() > 0 && (file.getName().startsWith(StringDecoder.decode("")) || file.getName().startsWith(StringDecoder.decode("")) || file.getName().startsWith(StringDecoder.decode("")) || file.getName().startsWith(StringDecoder.decode("")));
    }

    public static boolean hasExtension(String str) {
        return str.substring(str.lastIndexOf(StringDecoder.decode("")) + 1, str.length()).toLowerCase().equals(StringDecoder.decode(""));
    }

    public static void sumPhotoSizes(CompositeDisposable compositeDisposable, final int index, final ArrayList<TimeListBean> arrayList, final boolean checked, final OnSizeSummed photoCallback) {
        if (arrayList == null) {
            return;
        }
        compositeDisposable.add(Observable.fromIterable(arrayList).flatMapIterable(new Function<TimeListBean, Iterable<PhotoBean>>() {
            @Override // io.reactivex.functions.Function
            public Iterable<PhotoBean> apply(final TimeListBean timeListBean) throws Exception {
                return timeListBean.getPhotoList();
            }
        }).map(new Function<PhotoBean, PhotoBean>() {
            @Override // io.reactivex.functions.Function
            public PhotoBean apply(PhotoBean photoBean) throws Exception {
                photoBean.setChecked(checked);
                return photoBean;
            }
        }).reduce(0L, new BiFunction<Long, PhotoBean, Long>() {
            @Override // io.reactivex.functions.BiFunction
            public Long apply(Long sum, PhotoBean photoBean) throws Exception {
                return Long.valueOf(sum.longValue() + photoBean.getSize());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Long sum) throws Exception {
                photoCallback.onSizeSummed(index, checked, sum.longValue());
            }
        }));
    }

    public static void scanFilesToGroups(CompositeDisposable compositeDisposable, List<File> list, final int type, final OnPhotosScanned scanCallback) {
        final Calendar calendar = Calendar.getInstance();
        compositeDisposable.add(Observable.fromIterable(list).flatMapIterable(new Function<File, Iterable<File>>() {
            @Override // io.reactivex.functions.Function
            public Iterable<File> apply(final File file) throws Exception {
                ArrayList<File> arrayList = new ArrayList<>();
                PhotoCleanUtil.collectFiles(arrayList, file);
                return arrayList;
            }
        }).filter(new Predicate<File>() {
            @Override // io.reactivex.functions.Predicate
            public boolean test(File file) throws Exception {
                int i2 = type;
                if (i2 == 1) {
                    return PhotoCleanUtil.isNonEmptyNamedFile(file);
                }
                if (i2 == 2) {
                    return PhotoCleanUtil.isJunkFile(file);
                }
                if (i2 == 3) {
                    return PhotoCleanUtil.isThumbnailFile(file);
                }
                return true;
            }
        }).map(new Function<File, PhotoBean>() {
            @Override // io.reactivex.functions.Function
            public PhotoBean apply(File file) throws Exception {
                Date lastModified = PhotoCleanUtil.getLastModified(file);
                // truncate the modification time to the start of its day
                calendar.setTime(lastModified);
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                PhotoBean photoBean = new PhotoBean();
                photoBean.setTime(calendar.getTime().getTime());
                photoBean.setPath(file.getAbsolutePath());
                photoBean.setName(file.getName());
                photoBean.setSize(file.length());
                photoBean.setChecked(true);
                return photoBean;
            }
        }).collect(new Callable<ArrayList<TimeListBean>>() {
            @Override // java.util.concurrent.Callable
            public ArrayList<TimeListBean> call() throws Exception {
                return new ArrayList<>();
            }
        }, new BiConsumer<ArrayList<TimeListBean>, PhotoBean>() {
            @Override // io.reactivex.functions.BiConsumer
            public void accept(ArrayList<TimeListBean> arrayList, PhotoBean photoBean) throws Exception {
                TimeListBean timeListBean = new TimeListBean();
                timeListBean.setTime(photoBean.getTime());
                int indexOf = arrayList.indexOf(timeListBean);
                if (indexOf >= 0) {
                    arrayList.get(indexOf).getPhotoList().add(photoBean);
                    return;
                }
                timeListBean.getPhotoList().add(photoBean);
                arrayList.add(timeListBean);
            }
        }).map(new Function<ArrayList<TimeListBean>, ArrayList<TimeListBean>>() {
            @Override // io.reactivex.functions.Function
            public ArrayList<TimeListBean> apply(ArrayList<TimeListBean> arrayList) throws Exception {
                // newest day first
                class DescendingTimeComparator implements Comparator<TimeListBean> {
                    @Override
                    public int compare(TimeListBean first, TimeListBean second) {
                        if (first.getTime() > second.getTime()) {
                            return -1;
                        }
                        if (first.getTime() == second.getTime()) {
                            return 0;
                        }
                        return 1;
                    }
                }
                Collections.sort(arrayList, new DescendingTimeComparator());
                return arrayList;
            }
        }).map(new Function<ArrayList<TimeListBean>, Pair<Long, ArrayList<TimeListBean>>>() {
            @Override // io.reactivex.functions.Function
            public Pair<Long, ArrayList<TimeListBean>> apply(ArrayList<TimeListBean> arrayList) throws Exception {
                long checkedSize = 0;
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    ArrayList<PhotoBean> photos = arrayList.get(i2).getPhotoList();
                    for (int i3 = 0; i3 < photos.size(); i3++) {
                        PhotoBean photoBean = photos.get(i3);
                        if (photoBean.isChecked()) {
                            checkedSize += photoBean.getSize();
                        }
                    }
                }
                return new Pair<>(Long.valueOf(checkedSize), arrayList);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<Pair<Long, ArrayList<TimeListBean>>, Throwable>() {
            @Override // io.reactivex.functions.BiConsumer
            public void accept(Pair<Long, ArrayList<TimeListBean>> pair, Throwable th) throws Exception {
                if (pair != null) {
                    scanCallback.onPhotosScanned(pair.first.longValue(), pair.second);
                }
            }
        }));
    }

    public static void sumSelectedSizes(CompositeDisposable compositeDisposable, final int index, final List<TimeListBean> list, final SizeCallback sizeCallback) {
        compositeDisposable.add(Observable.just(1).map(new Function<Integer, Pair<Long, Long>>() {
            @Override // io.reactivex.functions.Function
            public Pair<Long, Long> apply(Integer num) throws Exception {
                long checkedSize = 0;
                long totalSize = 0;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    ArrayList<PhotoBean> photos = ((TimeListBean) list.get(i2)).getPhotoList();
                    for (int i3 = 0; i3 < photos.size(); i3++) {
                        PhotoBean photoBean = photos.get(i3);
                        long size = photoBean.getSize();
                        if (photoBean.isChecked()) {
                            checkedSize += size;
                        }
                        totalSize += size;
                    }
                }
                return new Pair<>(Long.valueOf(checkedSize), Long.valueOf(totalSize));
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<Long, Long>>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Pair<Long, Long> pair) throws Exception {
                sizeCallback.onSizeCounted(index, pair);
            }
        }));
    }

    public static String getFileName(String str) {
        return new File(str).getName();
    }

    public static Date getLastModified(File file) {
        return new Date(file.lastModified());
    }
}
