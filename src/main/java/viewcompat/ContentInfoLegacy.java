package viewcompat;

import android.content.ClipData;

/**
 * Stores a clip and its source as plain fields, where ContentInfo31 builds a platform object.
 */
public class ContentInfoLegacy {
    public final ClipData clip;
    public final int source;

    public ContentInfoLegacy(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
