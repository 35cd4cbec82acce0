package app.text;

import java.util.Arrays;
import java.util.List;

/** Splits a "H:mm" time on ':' (the talking clock's window start and end). */
public final class TimeSplitter {
  public List<String> split(String time) {
    // "7:30" gives ["7", "30"]; without ':' the list holds the whole string.
    return Arrays.asList(time.split(":"));
  }
}
