package app.booster.core;

import android.database.Cursor;

import com.app.booster.trash.model.db.annotations.TrashDBAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrashItem{

	@TrashDBAnnotation(name="a", type=ColumnType.IntData)
	public int id;
	@TrashDBAnnotation(name="b", type=ColumnType.StringData)
	public String filePath;
	@TrashDBAnnotation(name="c", type=ColumnType.StringData)
	public String fileName;
	@TrashDBAnnotation(name="d", type=ColumnType.StringData)
	public String md5;
	@TrashDBAnnotation(name="e", type=ColumnType.StringData)
	public String category;
	@TrashDBAnnotation(name="f", type=ColumnType.StringData)
	public String source;
	@TrashDBAnnotation(name="g", type=ColumnType.IntData)
	public int size;
	@TrashDBAnnotation(name="h", type=ColumnType.IntData)
	public int lastModified;
	@TrashDBAnnotation(name="i", type=ColumnType.IntData)
	public int type;
	@TrashDBAnnotation(name="j", type=ColumnType.IntData)
	public int flags;
	@TrashDBAnnotation(name="k", type=ColumnType.IntData)
	public int version=1;
	/** Group name of the rule, carried to the clean item; not a column. */
	public String group;

	public static List<TrashItem> fromCursor(Cursor cursor){
		if(cursor == null || cursor.getCount() == 0){
			return Collections.emptyList();
		}
		int idIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int filePathIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int fileNameIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int md5Index=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int categoryIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int sourceIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int sizeIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int lastModifiedIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int typeIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int flagsIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		int versionIndex=cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
		List<TrashItem> list=new ArrayList<>(cursor.getCount());
		while(cursor.moveToNext()){
			TrashItem item=new TrashItem();
			item.id=cursor.getInt(idIndex);
			item.filePath=cursor.getString(filePathIndex);
			item.fileName=cursor.getString(fileNameIndex);
			item.md5=cursor.getString(md5Index);
			item.category=cursor.getString(categoryIndex);
			item.source=cursor.getString(sourceIndex);
			item.size=cursor.getInt(sizeIndex);
			item.lastModified=cursor.getInt(lastModifiedIndex);
			item.type=cursor.getInt(typeIndex);
			item.flags=cursor.getInt(flagsIndex);
			item.version=cursor.getInt(versionIndex);
			list.add(item);
		}
		return list;
	}

	@Override
	public String toString(){
		return StringDecoder.decode("") + id + 
		"" + StringDecoder.decode("") + filePath + 
		"" + StringDecoder.decode("") + fileName + 
		"" + StringDecoder.decode("") + md5 + 
		"" + StringDecoder.decode("") + category + 
		"" + StringDecoder.decode("") + source + 
		"" + StringDecoder.decode("") + size + 
		StringDecoder.decode("") + lastModified + StringDecoder.decode("") + type + StringDecoder.decode("") + version + 
		StringDecoder.decode("") + flags + "";
	}

}
