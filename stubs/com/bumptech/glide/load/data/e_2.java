// Stand-in for Glide's data fetcher interface (the served library has no class of this name).
package com.bumptech.glide.load.data;

public interface e_2 {
}
