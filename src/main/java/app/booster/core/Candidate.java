package app.booster.core;

import java.io.Serializable;

public class Candidate implements Serializable {
  public boolean selected;
  public boolean checked;
  public String label;
  public int count;

  public Candidate(String label) {
    this.label = label;
  }
}
