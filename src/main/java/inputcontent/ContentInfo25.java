/*
 * Wraps the platform InputContentInfo, built from a content URI, a description and a link URI;
 * that platform class exists from API 25.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class ContentInfo25 {
    public final InputContentInfo info;

    public ContentInfo25(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
