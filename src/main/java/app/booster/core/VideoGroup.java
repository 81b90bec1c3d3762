package app.booster.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoGroup {
  private int index;
  private int type;
  private long duration;
  private String name;
  private List<FileInfo> items = new ArrayList<>();

  public void addItem(FileInfo e) {
    items.add(e);
  }
  public long getEnabledDuration() {
    long size = 0;
    for (FileInfo x: getItems()) {
      if (x.isSelected()) size += x.getSize();
    }
    return size;
  }

  public int getIndex() {
    return index;
  }

  public List<FileInfo> getItems() {
    return items;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    VideoGroup x = obj instanceof VideoGroup ? (VideoGroup)obj : null;
    return x != null && x.getName().equals(getName());
  }

  public int getType() {
    return type;
  }

  public long updateDuration() {
    duration = 0;
    for (FileInfo fi : getItems()) {
      duration += fi.getSize();
    }
    return duration;
  }

  public boolean areAllSelected() {
    for (FileInfo fi : items) {
      if (!fi.isSelected()) return false;
    }
    return true;
  }

  public boolean noneSelected() {
    for (FileInfo fi : items) {
      if (fi.isSelected()) return false;
    }
    return true;
  }

  public boolean hasSelected() {
    for (FileInfo fi : items) {
      if (fi.isSelected()) return true;
    }
    return false;
  }

  public void removeSelected() {
    Iterator<FileInfo> iterator = items.iterator();
    while (iterator.hasNext()) {
      FileInfo x = iterator.next();
      if (x.isSelected()) iterator.remove();
    }
  }

  public void setSelected(boolean select) {
    for (FileInfo fi : items) {
      fi.setSelected(select);
    }
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("")
        + name + "" + StringDecoder.decode("") + items + "";
  }
}
