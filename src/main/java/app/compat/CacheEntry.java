package app.compat;

import java.io.File;

public final class CacheEntry {
  public final String key;
  public final long[] lengths;
  public final File[] cleanFiles;
  public final File[] dirtyFiles;
  public boolean readable;
  public PendingRequest currentEditor;
  public final DiskCache cache;

  public CacheEntry(DiskCache cache, String key) {
    this.cache = cache;
    this.key = key;
    // All three arrays have one slot per value, valueCount long.
    lengths = new long[cache.valueCount];
    cleanFiles = new File[cache.valueCount];
    dirtyFiles = new File[cache.valueCount];

    // One builder is reused for every file name.
    StringBuilder fileBuilder = new StringBuilder(key).append('.');
    // This is the length of "key.", so each pass can cut back to it. For key "abc" and index 1,
    // the clean file is "abc.1" and the dirty file is "abc.1.tmp".
    int truncateTo = fileBuilder.length();
    for (int i = 0; i < cache.valueCount; i++) {
      fileBuilder.append(i);
      cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
      fileBuilder.append(".tmp");
      dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
      fileBuilder.setLength(truncateTo);
    }
  }

  /** Returns the lengths of this entry's files, each preceded by a space. */
  public final String getLengthsString() {
    // Lengths {3, 10} give " 3 10". No lengths give an empty string.
    StringBuilder result = new StringBuilder();
    for (long size : lengths) {
      result.append(' ').append(size);
    }
    return result.toString();
  }
}
