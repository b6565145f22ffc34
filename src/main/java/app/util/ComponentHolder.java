/*
 * Adapts one object to many callback interfaces from Android views, Glide loading, ads and menus,
 * choosing behaviour from the final int kind set by the constructor that built it. Each
 * constructor either stores a given object or builds one as the untyped delegate, and methods cast
 * delegate to the type they expect. Calling a method on an instance whose constructor produced a
 * different delegate type throws ClassCastException. Some methods switch on kind (createInstance,
 * onMenuItemClick, build, onMenuChanged, toString), while the grid, pool, ad and stream helpers
 * assume their delegate type directly. The static interstitialAd is the one piece of state shared
 * across instances.
 */
package app.util;

import adapter.DeleteListener;
import adapter.DownloadListAdapter;
import adapter.FileListAdapter;

import admob.CallbackWrapper;
import admob.RemoteInterstitial;
import admob.RequestConfig;
import admob.TypeChecks;

import ads.AdClosedListener;
import ads.LoadCallback;
import ads.ShowCallback;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.leanback.widget.GridLayoutManager;
import androidx.work.impl.WorkDatabase;

import arraypool.ByteArrays;

import cache.CacheEntry;

import clip.ClipContentInfo;

import collection.KeyedMap;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.k5_2;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.yr;
import com.lia.browser.R;
import com.lia.browser.activities.DownloadsActivity;

import compat.AppDialog;
import compat.CompatCallback;
import compat.DialogParams;
import compat.WindowMenuCallback;

import contract.Contract;

import core.Registry;

import download.DownloadInfo;
import download.DownloadItem;

import encode.EncodeOptions;
import encode.StreamWriter;

import factory.InstanceFactory;

import font.FontEntry;
import font.FontSource;

import gesture.GestureListener;

import inputcontent.ContentInfo25;

import interstitial.Interstitial;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.DeleteClickListener;

import loader.AssetFetcherSource;
import loader.AssetPathLoader;
import loader.ByteConverter;
import loader.ByteLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriFetcherSource;
import loader.UriStreamLoader;

import material.AlertBuilder;

import model.DownloadEntry;
import model.ShareBuilder;

import pool.DigestHolder;
import pool.KeyPool;
import pool.PooledBuffer;

import request.LoadRequest;

import stream.StreamLoader;

import task.DownloadRemover;

import typeface.StyleReader;

import viewcompat.ContentInfo31;
import viewcompat.ContentInfoLegacy;
import viewcompat.InsetsBuilder20;
import viewcompat.InsetsBuilder29;
import viewcompat.InsetsBuilder30;
import viewcompat.InsetsBuilderBase;
import viewcompat.InsetsState;
import viewcompat.ViewCompatHandler;

import widget.ItemClickListener;
import widget.MenuItemListener;
import widget.OverflowPresenter;
import widget.PopupCallback;

/**
 * Both fields are final and set once per constructor, so an instance keeps one role for its whole
 * life. The methods for one role ignore the state used by every other role.
 */
public class ComponentHolder implements MenuCallback, StyleReader, ViewCompatHandler, InstanceFactory, LoaderFactory, AssetFetcherSource, ByteConverter, StreamWriter, UriFetcherSource, com.bumptech.glide.manager.n_2, i5_2 {
    /**
     * Shared by all instances and read by showInterstitial; this class never assigns it, so while
     * it stays null every show request falls back to closing at once and starting a new load.
     */
    public static Interstitial interstitialAd;

    /**
     * Selects the branch taken by the switching methods; values used here include 1, 2, 4, 6, 7,
     * 9, 10, 13, 14, 17, 18, 20, 22, 23, 25, 26, 27 and 28, and any value without its own case
     * takes the default branch.
     */
    public final int kind;
    /**
     * Typed only as Object; its real type follows from the constructor used, for example a
     * GridLayoutManager for the grid helpers or a Queue for the buffer pool.
     */
    public final Object delegate;

    /**
     * kind is assigned before the KeyPool receives this, so it already reads 23 there, but
     * delegate is still null until the KeyPool constructor returns.
     */
    public ComponentHolder() {
        super();
        kind = 23;
        delegate = new KeyPool(this);
    }

    /**
     * Builds a kind-28 holder, whose constructor creates a RequestConfig and registers one test
     * device, and wraps it in a LoadRequest. The load runs asynchronously with the ad unit id from
     * resources, and the result goes to the new LoadCallback instead of being returned here.
     */
    public static void loadInterstitial(Activity activity) {

        LoadRequest adRequest = new LoadRequest(new ComponentHolder(/*kind*/28));

        Interstitial.load(
                activity,
                activity.getResources().getString(R.string.ads_instritial),
                adRequest,
                new LoadCallback());
    }

    /**
     * Matches wrapBytes, createUriFetcher and writeStreamToFile, which all produce or consume
     * InputStream data.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        // delegate must be a ContentResolver here; the trailing 1 is passed through unchanged to
        // the fetcher.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) delegate, uri, 1);
    }

    /**
     * Places an already created child view for an adapter position. length is its size along the
     * main axis, row is its row index, and edge is the main-axis coordinate it starts or ends at.
     * It restores any saved view state, lays the view out, and may complete a pending c move.
     */
    public final void restoreItemState(Object holder, int position, int length, int row, int edge) {
        View view = (View) holder;

        // an open-ended edge starts from the main axis padding
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            if (!((GridLayoutManager) delegate).Y.c) {
                edge = ((GridLayoutManager) delegate).a0.primary.j;
            } else {
                edge = ((GridLayoutManager) delegate).a0.primary.i - ((GridLayoutManager) delegate).a0.primary.k;
            }
        }
        int left, right;
        // The item spans length units from the edge. When Y.c is false it extends forward,
        // otherwise it ends at the edge. Example: edge 100, length 40 gives 100..140 or
        // 60..100.
        if (!((GridLayoutManager) delegate).Y.c) {
            left = edge;
            right = length + edge;
        } else {
            left = edge - length;
            right = edge;
        }

        // The cross-axis coordinate is the row offset from b1 plus a0.secondary.j minus M, and it
        // does not depend on the Y.c direction used above.
        int top = ((GridLayoutManager) delegate).b1(row) + ((GridLayoutManager) delegate).a0.secondary.j - ((GridLayoutManager) delegate).M;

        // Saved states are keyed by the position as a decimal string, so position 12 looks up
        // "12". Nothing is restored when the map is absent or has no entry for that position.
        if (((GridLayoutManager) delegate).f0.states != null) {
            SparseArray savedViewState = (SparseArray) ((KeyedMap) ((GridLayoutManager) delegate).f0.states)
                    .get(Integer.toString(position));
            if (savedViewState != null) {
                view.restoreHierarchyState(savedViewState);
            }
        }

        ((GridLayoutManager) delegate).h1(view, row, left, right, top);
        // D1 runs only while w.g is false.
        if (!((GridLayoutManager) delegate).w.g) {
            ((GridLayoutManager) delegate).D1();
        }
        // The pending c move is examined only when the low two bits of D are not 1, and only if
        // one exists in I.
        if ((((GridLayoutManager) delegate).D & 3) != 1) {
            if (((GridLayoutManager) delegate).I != null) {
                androidx.leanback.widget.o_2 c = ((GridLayoutManager) delegate).I;
                if (c.s) {
                    // n1 receives the remaining count t and returns the new remaining count, which
                    // is stored back before the completion check below.
                    if (c.t != 0) {
                        c.t = c.u.n1(c.t, true);
                    }
                }
                // The c move is finished when t is 0, or when f1() (for t > 0) or e1() (for
                // t < 0) holds for the remaining direction. Only then is F copied into c.a.
                if ((c.t == 0) ||
                        (c.t > 0 && c.u.f1()) ||
                        (c.t < 0 && c.u.e1())) {
                    c.a = c.u.F;
                    c.j();
                }
            }
        }
    }

    /**
     * Stores the bundle under the AdMob adapter class name in the network extras, so that adapter
     * can find its extras by that key. delegate must be the RequestConfig built by the kind-28
     * constructor.
     */
    public final void applyAdExtras(Bundle bundle) {
        RequestConfig config = (RequestConfig) delegate;
        String adapterName = AdMobAdapter.class.getName();
        config.networkExtras.putBundle(adapterName, bundle);
        // When the bundle asks for live ads on an emulator, the same test device id the kind-28
        // constructor added is removed again; a missing flag leaves it registered.
        if (bundle.getBoolean("_emulatorLiveAds")) {
            ((RequestConfig) delegate).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public final void f(k5_2 adEventMessage) {
        ((yr) delegate).d(adEventMessage);
    }

    /**
     * delegate is the version-specific insets builder picked by the int constructor's default
     * branch or by the InsetsState constructor.
     */
    public final InsetsState buildInsets() {
        return ((InsetsBuilderBase) delegate).build();
    }

    /**
     * Gets the child view for a position from C, attaches it through b unless p.a.v() is true, and
     * updates the selection. It returns the view through array[0] and the main-axis size as the
     * method result.
     */
    public final int bindItem(int position, boolean disappearing, Object[] array, boolean append) {
        // Children are fetched at the position minus x; getItemCount adds x back, so both use the
        // same offset.
        View v = ((GridLayoutManager) delegate).C.d(position - ((GridLayoutManager) delegate).x);
        androidx.leanback.widget.n_2 p = (androidx.leanback.widget.n_2) v.getLayoutParams();
        ((GridLayoutManager) delegate).s.L(v);

        // When p.a.v() is true, attaching, visibility, c moves and selection are all skipped, but
        // array[0] and the returned size are still set below.
        if (!p.a.v()) {
            // The first argument to b is -1 (the end) when appending and 0 otherwise. The third
            // argument follows disappearing.
            if (append) {
                if (disappearing) {
                    ((GridLayoutManager) delegate).b(-1, v, true);
                } else {
                    ((GridLayoutManager) delegate).b(-1, v, false);
                }
            } else if (disappearing) {
                ((GridLayoutManager) delegate).b(0, v, true);
            } else {
                ((GridLayoutManager) delegate).b(0, v, false);
            }
            // -1 means no override; any other value is forced as the visibility of each newly
            // attached child.
            if (((GridLayoutManager) delegate).L != -1) {
                v.setVisibility(((GridLayoutManager) delegate).L);
            }

            // walk c moves over the next visible, focusable children
            if (((GridLayoutManager) delegate).I != null && !((GridLayoutManager) delegate).I.s) {
                if (((GridLayoutManager) delegate).I.t != 0) {
                    androidx.leanback.widget.o_2 c = ((GridLayoutManager) delegate).I;
                    int moveAmount = 0;
                    GridLayoutManager m = c.u;
                    View view = null, prevSelectedView = null;
                    int index;
                    // The sign of t sets the direction. Scanning starts one step of W past the
                    // current selection F, either forward or backward.
                    if (c.t > 0) {
                        moveAmount = 1;
                        index = m.F + m.W;
                    } else {
                        moveAmount = -1;
                        index = m.F - m.W;
                    }
                    // Each visible child (and, when R() is true, only one that has something
                    // focusable) uses up one c move and becomes the new F with G reset to 0.
                    // Other children are stepped over without using a move. The loop ends when t
                    // reaches 0 or s(index) finds no child. Example: t=2, W=1, F=5, with children
                    // 6 and 7 both eligible, ends with F=7 and t=0.
                    for (;;) {
                        if (c.t == 0) {
                            break;
                        }
                        view = c.b.B.s(index);
                        if (view == null) {
                            break;
                        }
                        if (view.getVisibility() == View.VISIBLE
                                && (!m.R()
                                || view.hasFocusable())) {
                            prevSelectedView = view;
                            m.F = index;
                            m.G = 0;
                            c.t -= moveAmount;
                        }
                        // The step follows the current sign of t. Once t reaches 0 the check at
                        // the top of the loop ends the scan before another lookup.
                        if (c.t > 0) {
                            index += m.W;
                        } else {
                            index -= m.W;
                        }
                    }
                    // move focus to the last child selected by the c moves
                    if (prevSelectedView != null && m.R()) {
                        // Bit 0x20 of D is set only for the duration of requestFocus and cleared
                        // right after, so it is visible only to code running inside that focus
                        // request.
                        m.D |= 0x20;
                        prevSelectedView.requestFocus();
                        m.D &= ~0x20;
                    }
                }
            }

            // When the low two bits of D are not 1, T0 runs only if this position is the selection
            // F with G at 0 and no c move is pending.
            if ((((GridLayoutManager) delegate).D & 3) != 1) {

                if (position == ((GridLayoutManager) delegate).F && ((GridLayoutManager) delegate).G == 0
                        && ((GridLayoutManager) delegate).I == null) {
                    ((GridLayoutManager) delegate).T0();
                }
            } else if ((((GridLayoutManager) delegate).D & 4) == 0) {

                // Without bit 0x10, only the selected position with G 0 triggers T0. With bit
                // 0x10, the first child at or after F that has something focusable becomes the new
                // F, and 0x10 is cleared so later children do not take the selection again.
                if ((((GridLayoutManager) delegate).D & 0x10) == 0
                        && position == ((GridLayoutManager) delegate).F && ((GridLayoutManager) delegate).G == 0) {
                    ((GridLayoutManager) delegate).T0();
                } else if ((((GridLayoutManager) delegate).D & 0x10) != 0
                        && position >= ((GridLayoutManager) delegate).F) {
                    if (v.hasFocusable()) {
                        ((GridLayoutManager) delegate).F = position;
                        ((GridLayoutManager) delegate).G = 0;
                        ((GridLayoutManager) delegate).D &= ~0x10;
                        ((GridLayoutManager) delegate).T0();
                    }
                }
            }

            ((GridLayoutManager) delegate).j1(v);
        }

        // The caller supplies a one-element array to receive the view. The result is the size
        // along the main axis: Y0 when t is 0, X0 otherwise.
        array[0] = v;
        return ((GridLayoutManager) delegate).t == 0 ?
                GridLayoutManager.Y0(v) :
                GridLayoutManager.X0(v);
    }

    public final int getItemCount() {
        // Counts the items from w.b() plus the x offset, using the same offset the position
        // lookups subtract.
        return ((GridLayoutManager) delegate).w.b() + ((GridLayoutManager) delegate).x;
    }

    @Override
    public final int getItemSpan(Object obj) {
        // obj must be a FontEntry; its stored span is returned as is.
        return ((FontEntry) obj).span;
    }

    @Override
    public final Object createInstance() {
        // Kind 17 builds a CacheEntry from the q and r fields of its h_2 delegate. Every other
        // kind returns a new holder with a fresh SHA-256 digest.
        switch (kind) {
            case 17: {
                return new CacheEntry((Contract) ((androidx.activity.result.h_2) delegate).q, (Registry) ((androidx.activity.result.h_2) delegate).r);
            }
            default: {
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Java platforms are required to provide SHA-256, so this path wraps the
                    // checked exception as unchecked instead of declaring it.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 openAssetFetcher(AssetManager assetManager, String path) {
        // Builds a new asset fetcher for each path; the trailing 1 is passed through unchanged.
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    @Override
    public final boolean isSelectable(Object obj) {
        // obj must be a FontEntry.
        return ((FontEntry) obj).selectable;
    }

    /**
     * Copies the whole input stream into the file with a 64 KB buffer borrowed from the ByteArrays
     * pool. It returns true only when every read was written and the first close succeeded, and
     * the input stream is left open for the caller.
     */
    @Override
    public final boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        InputStream is = (InputStream) data;
        byte[] buf = (byte[]) ((ByteArrays) delegate).get(64 * 1024, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            // read can return fewer bytes than the buffer holds, so only that many are written. A
            // 150 KB stream takes reads of 64, 64 and 22 KB, then -1 ends the loop.
            while ((read = is.read(buf)) != -1) {
                os.write(buf, 0, read);
            }
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // os is null when the FileOutputStream constructor failed. After a successful copy it
            // is already closed, and closing a FileOutputStream again has no effect.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            ((ByteArrays) delegate).put(buf);
        }
        return success;
    }

    @Override
    public final Object wrapBytes(byte[] bytes) {
        // Lets byte-array data be read through the InputStream data class reported by
        // getDataClass.
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Kind 1 routes the click from an ActionMenuView to its toolbar window callback, kind 2
     * handles the share, details and delete entries of a file or download context menu, and other
     * kinds forward to the Toolbar's f0 callback.
     */
    @Override
    public final boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        switch (kind) {
            case 1: {
                final ItemClickListener window = ((ActionMenuView) delegate).O;
                if (window != null) {
                    CompatCallback menuPresenterCallback = (CompatCallback) window;
                    final Toolbar toolbar = ((Toolbar) menuPresenterCallback.owner);
                    Iterator iterator = ((CopyOnWriteArrayList) toolbar.U.q).iterator();
                    if (iterator.hasNext()) {
                        TypeChecks.check(iterator.next());
                        throw null;
                    }
                    MenuItemListener menuCallback = ((Toolbar) menuPresenterCallback.owner).W;
                    if (menuCallback != null) {
                        // Feature id 0 is passed along with the item, and the window callback's
                        // answer becomes the result.
                        return ((WindowMenuCallback) menuCallback).host.windowCallback.onMenuItemSelected(0, menuItem);
                    }
                }
                return false;
            }
            case 2: {
                // When the popup callback is absent nothing happens, and kind 2 always returns
                // false even after it has handled an item.
                PopupCallback adapterCallback = ((ShareBuilder) delegate).popupCallback;
                if (adapterCallback != null) {
                    androidx.activity.result.h_2 adapterContextMenu = (androidx.activity.result.h_2) adapterCallback;
                    // o equal to 4 selects the file-list menu, where r is a FileListAdapter; any
                    // other value is treated as the download list, where r is a
                    // DownloadListAdapter.
                    switch (adapterContextMenu.o) {
                        case 4: {
                            int id = menuItem.getItemId();
                            if (id == R.id.action_shere) {
                                Context context = ((FileListAdapter) adapterContextMenu.r).context;
                                String filePath = ((DownloadEntry) adapterContextMenu.q).filePath;
                                try {
                                    File file = new File(filePath);
                                    Uri uri;
                                    // Below API 24 a plain file Uri is used; from API 24 the Uri
                                    // comes from FileProvider with the package name plus
                                    // ".file-provider" as authority.
                                    if (Build.VERSION.SDK_INT < 24) {
                                        uri = Uri.fromFile(file);
                                    } else {
                                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".file-provider", file);
                                    }
                                    ShareBuilder builder = new ShareBuilder((Activity) context);
                                    // The MIME type comes from the content resolver for that Uri,
                                    // so the share intent carries the file's type.
                                    builder.intent.setType(context.getContentResolver().getType(uri));
                                    builder.streams = null;
                                    if (uri != null) {
                                        ArrayList<Uri> streams = new ArrayList<>();
                                        builder.streams = streams;
                                        streams.add(uri);
                                    }
                                    Intent intent = builder.createIntent();
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // Configura Intent para mostrar el selector de app
                                    Intent showApps = Intent.createChooser(intent, context.getResources().getString(R.string.share_this_file_via));
                                    // setFlags replaces all flags already on the chooser intent
                                    // instead of adding to them.
                                    showApps.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    // Verifica que existan opciones para compartir el archivo
                                    List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(showApps, 0);
                                    // Each package found for the chooser intent is granted read
                                    // access to the Uri before the chooser starts; with no match
                                    // nothing is started and no message is shown.
                                    if (resInfoList.size() > 0) {
                                        for (ResolveInfo resolveInfo : resInfoList) {
                                            String packageName = resolveInfo.activityInfo.packageName;
                                            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        context.startActivity(showApps);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, R.string.cant_share_file, Toast.LENGTH_LONG).show();
                                }
                            } else if (id == R.id.action_details) {
                                FileListAdapter fileList = (FileListAdapter) adapterContextMenu.r;
                                DownloadItem item = (DownloadItem) adapterContextMenu.q;
                                AlertBuilder dialogBuilder = new AlertBuilder(fileList.context);
                                DialogParams params = dialogBuilder.params;
                                // Clearing view makes the dialog use the layout id set next as its
                                // content.
                                params.view = null;
                                params.viewLayoutId = R.layout.dialog_file_details;

                                dialogBuilder.setPositiveButton(R.string.ok, null);
                                // The dialog is shown first, because its views can only be found
                                // after its content exists.
                                AppDialog dialog = dialogBuilder.show();

                                TextView downloadLink = dialog.findViewById(R.id.download_link);
                                TextView downloadPathView = dialog.findViewById(R.id.download_path);

                                // The folder shown is the file's parent directory.
                                String downloadPath = new File(((DownloadEntry) item).filePath).getParent();
                                DownloadInfo download = ((DownloadEntry) item).getInfo();

                                if (downloadLink != null) {
                                    downloadLink.setText(download.url);
                                }
                                if (downloadPathView != null) {
                                    // replaceAll removes "/storage/emulated/" followed by one
                                    // digit, so "/storage/emulated/0/Download" is shown as
                                    // "/Download".
                                    downloadPathView.setText(downloadPath.replaceAll("/storage/emulated/\\d", ""));
                                }
                            } else if (id == R.id.action_delete) {
                                FileListAdapter fileList = (FileListAdapter) adapterContextMenu.r;
                                int itemPosition = adapterContextMenu.p;
                                AlertBuilder builder = new AlertBuilder(fileList.context);
                                builder.setTitle(R.string.are_you_sure_to_delete);
                                // Nothing is deleted here; the list row and its position go to a
                                // DeleteClickListener that runs only if the user confirms.
                                builder.setPositiveButton(R.string.delete, new DeleteClickListener(fileList, itemPosition, 2));
                                builder.addNegativeButton();
                                builder.show();
                            }
                            break;
                        }
                        default: {
                            int id = menuItem.getItemId();
                            if (id == R.id.action_details) {
                                DownloadListAdapter downloadsList = (DownloadListAdapter) adapterContextMenu.r;
                                DownloadItem item = (DownloadItem) adapterContextMenu.q;

                                AlertBuilder dialogBuilder = new AlertBuilder(downloadsList.context);
                                DialogParams params = dialogBuilder.params;
                                params.view = null;
                                params.viewLayoutId = R.layout.dialog_file_details;

                                dialogBuilder.setPositiveButton(R.string.ok, null);
                                AppDialog dialog = dialogBuilder.show();

                                TextView downloadLink = dialog.findViewById(R.id.download_link);
                                TextView downloadPathView = dialog.findViewById(R.id.download_path);

                                // Same details dialog as the file-list branch, filled from the
                                // same DownloadEntry fields.
                                String downloadPath = new File(((DownloadEntry) item).filePath).getParent();
                                DownloadInfo download = ((DownloadEntry) item).getInfo();

                                if (downloadLink != null) {
                                    downloadLink.setText(download.url);
                                }
                                if (downloadPathView != null) {
                                    downloadPathView.setText(downloadPath.replaceAll("/storage/emulated/\\d", ""));
                                }
                            } else if (id == R.id.action_delete) {
                                DownloadListAdapter downloadsList = (DownloadListAdapter) adapterContextMenu.r;
                                int itemPosition = adapterContextMenu.p;
                                ArrayList<Integer> ids = new ArrayList<>();
                                // The id is read before the row is removed below, because the
                                // removal shifts later positions.
                                ids.add(((DownloadEntry) downloadsList.items.get(itemPosition)).id);
                                DeleteListener deleteListener = downloadsList.listener;
                                if (deleteListener != null) {
                                    DownloadsActivity downloadsActivity = (DownloadsActivity) deleteListener;
                                    // When the activity can delete now, the remover runs at once;
                                    // otherwise the ids are stored as pending and the activity
                                    // requests deletion first.
                                    if (downloadsActivity.canDeleteNow) {
                                        DownloadRemover remover = downloadsActivity.downloadsModel.remover;
                                        remover.remove(null, ids);
                                    } else {
                                        downloadsActivity.deletePending = true;
                                        downloadsActivity.pendingDeleteIds = ids;
                                        downloadsActivity.requestDelete();
                                    }
                                }
                                // The row is removed from the list immediately, whether or not a
                                // listener exists and whether the deletion ran or is pending.
                                downloadsList.items.remove(itemPosition);
                                downloadsList.notifyItemRemoved(itemPosition);
                            }
                            break;
                        }
                    }
                }
                return false;
            }
            default: {
                MenuCallback callback = ((Toolbar) delegate).f0;
                // Returns false when the Toolbar has no f0 callback; otherwise it returns that
                // callback's own answer.
                return callback != null && callback.onMenuItemClick(menu, menuItem);
            }
        }
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        // Kinds 20 and 25 pass this as their fetcher source; kind 22 uses the CompatCallback made
        // by the int constructor; other kinds expect a ComponentHolder delegate, which the kind-26
        // constructor provides as a nested kind-23 holder.
        switch (kind) {
            case 20:
                return new AssetPathLoader((AssetManager) delegate, this);
            case 22:
                return new ByteLoader(1, (CompatCallback) delegate);
            case 25:
                return new UriStreamLoader(this);
            default:
                return new StreamLoader((ComponentHolder) delegate);
        }
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        // Kind 1 forwards the change to the ActionMenuView's J callback, kind 2 ignores it, and
        // other kinds check the Toolbar's overflow state before forwarding to f0.
        switch (kind) {
            case 1: {
                MenuCallback callback = ((ActionMenuView) delegate).J;
                if (callback != null) {
                    callback.onMenuChanged(menu);
                }
                break;
            }
            case 2: {
                break;
            }
            default: {
                final OverflowPresenter menuPresenter = ((Toolbar) delegate).o.H;
                // The listener list in U.q is examined only when there is no overflow presenter or
                // its overflow is not showing.
                if (menuPresenter == null || !menuPresenter.isOverflowShowing()) {
                    Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) delegate).U.q).iterator();
                    if (iterator.hasNext()) {
                        TypeChecks.check(iterator.next());
                        throw null;
                    }
                }

                final MenuCallback callback = ((Toolbar) delegate).f0;
                if (callback != null) {
                    callback.onMenuChanged(menu);
                }
            }
        }
    }

    /**
     * Takes a pooled buffer from the queue, holding the queue's lock only for the poll. When the
     * pool is empty it makes a new buffer outside the lock instead of waiting.
     */
    public final PooledBuffer obtainBuffer() {
        PooledBuffer buffer;
        // The lock is needed because the queue made by the kind-18 constructor is an ArrayDeque,
        // which is not thread-safe on its own.
        synchronized (((Queue) delegate)) {
            buffer = ((Queue<PooledBuffer>) delegate).poll();
        }
        if (buffer == null) {
            buffer = new PooledBuffer();
        }
        return buffer;
    }

    public final void releaseBuffer(PooledBuffer buffer) {
        synchronized (((Queue) delegate)) {
            // Caps the pool at 10 entries. With 10 already queued, an 11th returned buffer is
            // simply dropped.
            if (((Queue<PooledBuffer>) delegate).size() < 10) {
                ((Queue<PooledBuffer>) delegate).offer(buffer);
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 27: {
                // Only kind 27 appends its delegate, printed as the fragment; every other kind
                // uses Object's default text.
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.l_2) delegate + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    public final void recycleItem(int position) {
        // The child is found at the position minus x, the same offset used by bindItem.
        View v = ((GridLayoutManager) delegate).s(position - ((GridLayoutManager) delegate).x);
        // When the low two bits of D are 1, D0 receives C, the index a.j reports for the view, and
        // the view; otherwise x0 receives the view and C.
        if ((((GridLayoutManager) delegate).D & 3) == 1) {
            ((GridLayoutManager) delegate).D0(
                    ((GridLayoutManager) delegate).C, ((GridLayoutManager) delegate).a.j(v), v);
        } else {
            ((GridLayoutManager) delegate).x0(v, ((GridLayoutManager) delegate).C);
        }
    }

    /**
     * Stores both values as given, with no check that delegate suits the methods that kind uses.
     */
    public ComponentHolder(int k, Object d) {
        kind = k;
        delegate = d;
    }

    public ComponentHolder(int k) {
        kind = k;
        // The default branch is listed first but still applies only to kinds without their own
        // case, and it picks an insets builder by SDK level: 30 and up, 29, or older.
        switch (kind) {
            default: {
                if (Build.VERSION.SDK_INT >= 30) {
                    delegate = new InsetsBuilder30();
                } else {
                    delegate = (Build.VERSION.SDK_INT >= 29) ? new InsetsBuilder29() : new InsetsBuilder20();
                }
                break;
            }
            case 18: {
                delegate = new ArrayDeque();
                break;
            }
            case 22: {
                // this is handed to the CompatCallback while construction is still running; build
                // later passes that callback to ByteLoader for kind 22.
                delegate = new CompatCallback(25, this);
                break;
            }
            case 26: {
                delegate = new ComponentHolder();
                break;
            }
            case 28: {
                delegate = new RequestConfig();
                ((RequestConfig) delegate).testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            }
        }
    }

    /**
     * Fixed at kind 9. The builder is seeded with existing insets and follows the same SDK
     * thresholds as the int constructor.
     */
    public ComponentHolder(InsetsState insets) {
        kind = 9;
        if (Build.VERSION.SDK_INT >= 30) {
            delegate = new InsetsBuilder30(insets);
        } else {
            delegate = (Build.VERSION.SDK_INT >= 29)
                    ? new InsetsBuilder29(insets) : new InsetsBuilder20(insets);
        }
    }

    /**
     * Shows the shared interstitial with a callback that reports its closing to onAdClosed.
     * Without a loaded ad it calls onAdClosed at once, so the caller continues, and then starts
     * loading an ad for a later call.
     */
    public final void showInterstitial(Activity activity, final AdClosedListener onAdClosed) {
        Interstitial ad = interstitialAd;
        if (ad != null) {
            ShowCallback showCallback = new ShowCallback(this, activity, onAdClosed);
            ij remoteAd = (ij) ad;
            try {
                RemoteInterstitial remote = remoteAd.c;
                // When the remote object is null no callback is installed, but the ad is still
                // shown.
                if (remote != null) {
                    remote.setCallback(new CallbackWrapper(showCallback));
                }
            } catch (RemoteException e) {
                // A failed remote call is only logged, and show still runs after it.
                pr.i("#007 Could not call remote method.", e);
            }
            ad.show(activity);
        } else {
            onAdClosed.onClosed();
            loadInterstitial(activity);
        }
    }

    /**
     * Kind 4; the font source is stored unchanged.
     */
    public ComponentHolder(FontSource b) {
        kind = 4;
        delegate = b;
    }

    public ComponentHolder(ViewGroup vg) {
        kind = 13;
        // Kind 13 keeps the group's overlay instead of the group itself.
        delegate = vg.getOverlay();
    }

    public ComponentHolder(WorkDatabase workDatabase) {
        kind = 14;
        // Kind 14; the database is stored as the delegate.
        delegate = workDatabase;
    }

    public ComponentHolder(Context context, GestureListener cb) {
        kind = 7;
        // Kind 7 wraps the listener in a new GestureDetector created with a null handler.
        delegate = new GestureDetector(context, cb, null);
    }

    public ComponentHolder(ClipData clip, int source) {
        kind = 6;
        // Kind 6; from API 31 a platform-backed content info is used, otherwise a legacy one.
        delegate = (Build.VERSION.SDK_INT >= 31)
                ? new ContentInfo31(clip, source) : new ContentInfoLegacy(clip, source);
    }

    public ComponentHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        kind = 10;
        // Kind 10; from API 25 the ContentInfo25 form is used, otherwise ClipContentInfo with the
        // extra 7 and 0 arguments passed unchanged.
        delegate = (Build.VERSION.SDK_INT >= 25)
                ? new ContentInfo25(uri, clipDescription, linkUri)
                : new ClipContentInfo(uri, clipDescription, linkUri, 7, 0);
    }

    public final int getItemOffset(int position) {
        View view = ((GridLayoutManager) delegate).s(position - ((GridLayoutManager) delegate).x);
        // Bit 0x40000 of D selects u.b instead of u.d to measure the child's main-axis offset.
        return (((GridLayoutManager) delegate).D & 0x40000) != 0 ?
                ((GridLayoutManager) delegate).u.b(view) :
                ((GridLayoutManager) delegate).u.d(view);
    }

    public final int getItemSize(int position) {
        // The shared static Rect i0 is scratch space, overwritten on every call. The result is its
        // width when t is 0 and its height otherwise.
        Rect r = GridLayoutManager.i0;
        ((GridLayoutManager) delegate).B(((GridLayoutManager) delegate).s(position - ((GridLayoutManager) delegate).x), r);
        return (((GridLayoutManager) delegate).t == 0) ? r.width() : r.height();
    }

    /**
     * Always resets the stream, even when getType throws, so the next reader starts from the
     * marked position. The stream must support mark/reset with a mark already set, and a failing
     * reset propagates its IOException.
     */
    public final ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser) throws IOException {
        // delegate must be the InputStream the parser reads from.
        InputStream is = (InputStream) delegate;
        try {
            return parser.getType(is);
        } finally {
            is.reset();
        }
    }
}
