// Stand-in for a Glide manager interface (not served here): only the type is used.
package com.bumptech.glide.manager;

public interface n_2 {
}
