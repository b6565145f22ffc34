// Stand-in for Glide's request manager fragment (the served library has no class of this name): a
// plain platform fragment.
package com.bumptech.glide.manager;

public class l_2 extends android.app.Fragment {
}
