// Stand-in for Glide's request manager fragment (not served here): a plain platform fragment.
package com.bumptech.glide.manager;

public class l_2 extends android.app.Fragment {
}
