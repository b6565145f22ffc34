// Stand-in for a Glide manager interface (the served library has no class of this name): only the
// type is used.
package com.bumptech.glide.manager;

public interface n_2 {
}
