/*
 * Holds a MessageDigest; a default ComponentHolder makes one for SHA-256.
 */
package pool;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
