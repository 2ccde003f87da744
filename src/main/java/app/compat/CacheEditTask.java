package app.compat;

import java.io.IOException;
import java.util.concurrent.Callable;

/** Trims the cache and rebuilds its journal when needed. */
public final class CacheEditTask implements Callable<Void> {
  public final DiskCache cache;

  public CacheEditTask(DiskCache cache) {
    this.cache = cache;
  }

  @Override
  public final Void call() throws IOException {
    // Holding the cache lock keeps trimming and rebuilding from interleaving with edits that lock
    // the same cache.
    synchronized (cache) {
      // With no journal writer there is nothing to trim or rebuild.
      if (cache.journalWriter == null) {
        return null;
      }

      cache.trimToSize();
      if (cache.journalRebuildRequired()) {
        cache.rebuildJournal();
        // The count restarts because the rebuilt journal starts fresh.
        cache.redundantOpCount = 0;
      }
    }
    return null;
  }
}
