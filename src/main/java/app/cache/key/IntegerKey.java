/*
 * Wraps a Glide cache Key with an int version, so the same key under a different version counts as
 * a different cache entry. Equality, hashing and the disk cache digest all combine the wrapped key
 * and the version, which keeps the three consistent.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntegerKey implements Key {
	public final Key key;
	public final int version;

	public IntegerKey(int version, Key key) {
		this.version = version;
		this.key = key;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		this.key.updateDiskCacheKey(messageDigest);
		// ByteBuffer writes big-endian, so version 1 adds the bytes 00 00 00 01 after the wrapped
		// key's own bytes, and changing only the version changes the digest.
		messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof IntegerKey)) {
			return false;
		}
		IntegerKey integerKey = (IntegerKey) obj;
		return this.version == integerKey.version && this.key.equals(integerKey.key);
	}

	@Override
	public final int hashCode() {
		return Util.hashCode(this.key, this.version);
	}
}
