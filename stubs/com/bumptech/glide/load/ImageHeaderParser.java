// Stand-in for Glide's ImageHeaderParser (not served here): tells an image's type from its first bytes.
package com.bumptech.glide.load;

import encode.HeaderReader;

import java.io.IOException;
import java.io.InputStream;

public class ImageHeaderParser implements HeaderReader {
    public enum ImageType { JPEG, PNG, GIF, UNKNOWN }

    @Override
    public ImageType readType(InputStream is) throws IOException {
        int header = 0;
        for (int n = 0; n < 4; n++) {
            header = header << 8 | (is.read() & 0xFF);
        }
        if (header >>> 8 == 0xFFD8FF) {
            return ImageType.JPEG;
        }
        if (header == 0x89504E47) {
            return ImageType.PNG;
        }
        return header >>> 8 == 0x474946 ? ImageType.GIF : ImageType.UNKNOWN;
    }
}
