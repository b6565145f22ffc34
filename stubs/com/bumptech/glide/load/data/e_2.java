// Stand-in for Glide's data fetcher interface (not served here).
package com.bumptech.glide.load.data;

public interface e_2 {
}
