/*
 * Immutable record of a content URI, its ClipDescription, a link URI and the two integers kind and
 * flags, all stored as passed.
 */
package clip;

import android.content.ClipDescription;
import android.net.Uri;

public class ClipContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;
    public final int flags;

    public ClipContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int kind, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
        this.flags = flags;
    }
}
