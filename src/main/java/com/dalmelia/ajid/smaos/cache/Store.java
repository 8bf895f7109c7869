/*
 * Empty marker type for storage back ends, implemented by PrefsStore.
 */
package com.dalmelia.ajid.smaos.cache;

public interface Store {
}
