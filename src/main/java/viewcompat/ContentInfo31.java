/*
 * Builds a platform ContentInfo from a clip and a source; that platform class exists from API 31.
 */
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public class ContentInfo31 {
    public final ContentInfo info;

    public ContentInfo31(ClipData clip, int source) {
        info = new ContentInfo.Builder(clip, source).build();
    }
}
