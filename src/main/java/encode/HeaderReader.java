package encode;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public interface HeaderReader {
    ImageHeaderParser.ImageType readType(InputStream is) throws IOException;
}
