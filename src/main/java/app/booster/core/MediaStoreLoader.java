package app.booster.core;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreLoader {

	private static MediaStoreLoader instance;

	private MediaStoreLoader() {
	}

	public HashMap<String, String> thumbnailPaths = new HashMap<String, String>();

	public List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();

	public HashMap<String, TaskInfo> albums = new HashMap<String, TaskInfo>();

	public boolean loaded = false;

	private static final String volumeName;
	private static final String mediaKey;

	static {
		volumeName = StringDecoder.decode("");
		mediaKey = StringDecoder.decode("");
	}

	public static ContentResolver resolver;

	// Albums with more items come first.
	public static final Comparator<TaskInfo> albumComparator = new Comparator<TaskInfo>() {
		public int compare(TaskInfo lhs, TaskInfo rhs) {
			if (lhs == null || rhs == null) {
				return 0;
			}

			if (lhs.items == null) {
				return 1;
			}

			if (rhs.items == null) {
				return 0;
			}

			if (lhs.items.size() == rhs.items.size()) {
				return 0;
			}

			if (lhs.items.size() < rhs.items.size()) {
				return 1;
			}

			return -1;
		}
	};

	private void deliverAlbums(Callback2 callback) {
		List<TaskInfo> items = new ArrayList<TaskInfo>();

		for (Map.Entry<String, TaskInfo> album : albums.entrySet()) {
			items.add(album.getValue());
		}
		TaskInfo pinned = null;
		if (items.size() > 0) {
			for (TaskInfo a : items) {
				if (a == null) {
					continue;
				}
				if (StringDecoder.decode("").equals(a.name2)) {
					pinned = a;
				}
				Collections.sort(a.items);
			}
		}
		Collections.sort(items, albumComparator);
		// The matching album is always placed first.
		if (pinned != null) {
			items.remove(pinned);
			items.add(0, pinned);
		}

		callback.onItems(items);
	}

	private void loadThumbnailRows(Cursor cursor) {
		if (cursor.moveToFirst()) {
			int id, height;
			String data;
			String PID;
			String CID;
			String width;

			int imageIDColumn = cursor.getColumnIndex(StringDecoder.decode(""));
			int dataColumn = cursor.getColumnIndex(StringDecoder.decode(""));
			int PIDColumn = cursor.getColumnIndex(StringDecoder.decode(""));
			int CIDColumn = cursor.getColumnIndex(StringDecoder.decode(""));
			int WIDTHColumn = cursor.getColumnIndex(StringDecoder.decode(""));
			int HEIGHTColumn = cursor.getColumnIndex(StringDecoder.decode(""));

			do {

				id = cursor.getInt(imageIDColumn);
				data = cursor.getString(dataColumn);
				PID = cursor.getString(PIDColumn);
				CID = cursor.getString(CIDColumn);
				width = cursor.getString(WIDTHColumn);
				height = cursor.getInt(HEIGHTColumn);

				HashMap<String, String> row = new HashMap<String, String>();

				row.put(StringDecoder.decode(""), "" + id);
				row.put(StringDecoder.decode(""), data);
				row.put(StringDecoder.decode(""), PID);
				row.put(StringDecoder.decode(""), CID);
				row.put(StringDecoder.decode(""), width);
				row.put(StringDecoder.decode(""), "" + height);

				rows.add(row);
			} while (cursor.moveToNext());

		}
	}

	public synchronized static MediaStoreLoader getInstance(
			ContentResolver resolver) {
		if (instance == null) {
			instance = new MediaStoreLoader();
		}
		MediaStoreLoader.resolver = resolver;
		return instance;
	}

	private void queryThumbnails() {

		Cursor cursor = null;

		try {
			final String[] columns = {
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode("") };

			cursor = resolver.query(
					MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
					columns, null, null,
					null);

			fillThumbnailPaths(cursor);
		} catch (Exception ex) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	private void fillThumbnailPaths(Cursor cursor) {

		if (cursor.moveToFirst()) {
			int IMAGE_ID;
			String data;

			int IDColumn = cursor.getColumnIndex(StringDecoder.decode(""));
			int imageIDColumn = cursor.getColumnIndex(StringDecoder.decode(""));
			int dataColumn = cursor.getColumnIndex(StringDecoder.decode(""));

			do {

				cursor.getInt(IDColumn);
				IMAGE_ID = cursor.getInt(imageIDColumn);
				data = cursor.getString(dataColumn);

				thumbnailPaths.put("" + IMAGE_ID, data);

			} while (cursor.moveToNext());
		}
	}

	public void loadAlbums(boolean cancel, Callback2 callback) {
		if (albums != null) {
			albums.clear();
		}
		if (thumbnailPaths != null) {
			thumbnailPaths.clear();
		}

		queryThumbnails();

		Cursor cursor = null;

		try {
			final String[] columns = {
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode(""),

			};

			final String order = StringDecoder.decode("");

			cursor = resolver.query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					columns, null, null, order);

			if (cursor == null) {
				callback.onComplete();
				return;
			}

			int imagesCount = cursor.getCount();

			if (imagesCount == 0) {
				callback.onComplete();
				return;
			}

			int pos = 0;

			String imageId;
			long size;
			long dateAdded;
			String data;
			String bucketId;
			String bucketName;

			long totalSize = 0;

			if (cursor.moveToFirst()) {
				final int _id = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));
				final int _data = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));
				final int _dateTaken = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));
				final int _caption = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));
				final int _size = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));
				final int _bucket_name = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));
				final int _bucket_id = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));
				final int _mime_type = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));
				final int _dateModified = cursor
						.getColumnIndexOrThrow(StringDecoder.decode(""));

				do {
					if (cancel) {
						return;
					}
					imageId = cursor.getString(_id);
					cursor.getString(_dateTaken);
					data = cursor.getString(_data);
					cursor.getString(_caption);
					size = cursor.getLong(_size);
					bucketName = cursor.getString(_bucket_name);
					bucketId = cursor.getString(_bucket_id);
					cursor.getString(_mime_type);
					dateAdded = cursor.getLong(_dateModified);

					File file = new File(data);
					if (file.exists()) {
						totalSize += size;

						if (TextUtils.isEmpty(bucketName)) {
							bucketName = "";
						}

						TaskInfo a = albums.get(bucketId);
						if (a == null) {
							a = new TaskInfo();
							a.path2 = bucketId;
							albums.put(bucketId, a);
							a.type = CacheType.IMAGE_FILE;
							a.items = new ArrayList<DownloadItem>();
							a.name2 = bucketName;
						}
						a.count += 1;
						a.totalSize += size;
						a.deletable = false;
						a.visible = false;

						DownloadItem item = new DownloadItem();
						item.size = size;
						item.fileName = imageId;
						item.filePath = data;
						item.deletable = false;
						item.visible = false;
						item.mimeType = thumbnailPaths.get(imageId);
						item.lastModified2 = dateAdded;

						a.items.add(item);

						callback.onError(pos, imagesCount, data);
						pos += 1;
					}

				} while (cursor.moveToNext());
			}

			loaded = true;

			if (cancel) {
				return;
			}
			deliverAlbums(callback);
			callback.onProgress(totalSize);

		} catch (Exception ex) {

			callback.onComplete();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void deleteFiles(List<CacheItem> items) {
		if (resolver == null || items == null || items.isEmpty()) {
			return;
		}

		String s = StringDecoder
				.decode("");
		int N = items.size();
		StringBuilder sb = new StringBuilder(N);
		sb.append(s);
		for (int i = 0; i < N; i++) {
			CacheItem item = items.get(i);
			if (item instanceof FileItem) {
				if (sb.length() > s.length()) {
					sb.append(',');
				}
				sb.append(((FileItem) item).mediaId);
			}
		}
		sb.append(StringDecoder.decode(""));
		try {
			Uri uri = MediaStore.Files.getContentUri(volumeName);

			resolver.delete(uri, sb.toString(), null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteImages(List<CacheItem> items) {
		if (resolver == null || items == null || items.isEmpty()) {
			return;
		}
		String s = StringDecoder
				.decode("");
		int N = items.size();
		StringBuilder sb = new StringBuilder(N);
		sb.append(s);
		for (int i = 0; i < N; i++) {
			DownloadItem item = (DownloadItem) items.get(i);
			sb.append(item.fileName);
			if (i < N - 1) {
				sb.append(',');
			}
		}
		sb.append(StringDecoder.decode(""));
		try {
			resolver.delete(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					sb.toString(), null);

		} catch (Exception e) {

		}
	}

	public void deleteVideos(List<CacheItem> items) {
		if (resolver == null || items == null || items.isEmpty()) {
			return;
		}
		String s = StringDecoder
				.decode("");
		int N = items.size();
		StringBuilder sb = new StringBuilder(N);
		sb.append(s);
		for (int i = 0; i < N; i++) {
			CacheItem item = items.get(i);
			if (item instanceof EventRecord3) {
				if (sb.length() > s.length()) {
					sb.append(',');
				}
				sb.append(((EventRecord3) item).eventName);
			}
		}
		sb.append(StringDecoder.decode(""));
		try {
			resolver
					.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
							sb.toString(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reload(boolean cancel, Callback2 callback) {
		loadAlbums(cancel, callback);
	}
}
