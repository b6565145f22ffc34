/*
 * Robolectric tests for ComponentHolder, whose role is set by the kind number and the object it is
 * built with. Each test builds holders of chosen kinds and checks one role. The roles covered are
 * ad extras and events, loaders and fetchers, file writing, header parsing, pooling and instance
 * creation. The rest cover menu routing, insets, font style and toString. Shared fixtures are a
 * temporary folder, the application context and Recorder.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import admob.RequestConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.PopupWindow;

import androidx.activity.result.h_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import arraypool.ByteArrays;

import cache.CacheEntry;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.a_2;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.manager.l_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.k5_2;
import com.google.android.gms.internal.ads.yr;

import compat.CompatCallback;
import compat.WindowMenuCallback;

import contract.Contract;

import core.Registry;

import font.FontEntry;
import font.FontSource;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Queue;

import loader.AssetPathLoader;
import loader.ByteLoader;
import loader.UriStreamLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import pool.DigestHolder;
import pool.PooledBuffer;

import stream.StreamLoader;

import viewcompat.InsetsState;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    /**
     * Gives each test a fresh folder, deleted afterwards, for the files that writeStreamToFile
     * writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * MenuCallback stub that accepts every click and counts onMenuChanged calls, so tests can
     * check how many notices arrived.
     */
    private static class Recorder implements MenuCallback {
        int changes;

        @Override
        public boolean onMenuItemClick(MenuModel menu, MenuItem item) {
            return true;
        }

        @Override
        public void onMenuChanged(MenuModel menu) {
            changes++;
        }
    }

    @Test
    public void adExtrasAreStoredAndMayDropTheTestDevice() {
        // Kind 28 keeps a RequestConfig as its delegate, and applyAdExtras edits that config.
        ComponentHolder request = new ComponentHolder(28);
        RequestConfig config = (RequestConfig) request.delegate;
        Bundle extras = new Bundle();
        request.applyAdExtras(extras);
        // The extras are stored under the AdMobAdapter class name as the same Bundle object, not a
        // copy.
        assertSame(extras, config.networkExtras.getBundle(AdMobAdapter.class.getName()));
        // One test device is registered by default; setting _emulatorLiveAds to true and applying
        // again empties the list.
        assertEquals(1, config.testDevices.size());
        extras.putBoolean("_emulatorLiveAds", true);
        request.applyAdExtras(extras);
        assertTrue(config.testDevices.isEmpty());
    }

    @Test
    public void adEventsGoToTheSink() {
        yr sink = new yr();
        k5_2 message = new k5_2();
        // A kind-0 holder around the sink passes f's message straight to it.
        new ComponentHolder(0, sink).f(message);
        assertSame(message, sink.received);
    }

    @Test
    public void buildGivesTheLoaderOfTheKind() {
        // Each kind builds a different loader. Kind 20 gives an AssetPathLoader with the holder as
        // source, and 22 a ByteLoader using the holder's CompatCallback. Kind 25 gives a
        // UriStreamLoader, and 26 a StreamLoader around an inner kind-23 holder.
        ComponentHolder assets = new ComponentHolder(20, context.getAssets());
        assertSame(assets, ((AssetPathLoader) assets.build(null)).fetcherSource);
        ComponentHolder bytes = new ComponentHolder(22);
        assertSame(bytes.delegate, ((ByteLoader) bytes.build(null)).converter);
        assertSame(bytes, ((CompatCallback) bytes.delegate).owner);
        ComponentHolder uris = new ComponentHolder(25, null);
        assertSame(uris, ((UriStreamLoader) uris.build(null)).fetcherSource);
        ComponentHolder streams = new ComponentHolder(26);
        assertSame(streams.delegate, ((StreamLoader) streams.build(null)).holder);
        assertEquals(23, ((ComponentHolder) streams.delegate).kind);
    }

    @Test
    public void fetchersAndByteWrapping() throws IOException {
        Uri uri = Uri.parse("content://images/1");
        // With a content resolver, createUriFetcher gives an a_2 that keeps the given URI.
        assertSame(uri, ((a_2) new ComponentHolder(0, context.getContentResolver()).createUriFetcher(uri)).uri);
        ComponentHolder holder = new ComponentHolder(0, null);
        assertEquals("a.png", holder.openAssetFetcher(context.getAssets(), "a.png").path);
        // wrapBytes gives an InputStream over the bytes, and getDataClass reports InputStream to
        // match.
        assertArrayEquals(new byte[] {1, 2}, ((InputStream) holder.wrapBytes(new byte[] {1, 2})).readAllBytes());
        assertEquals(InputStream.class, holder.getDataClass());
    }

    @Test
    public void writeStreamToFileCopiesAndGivesTheBufferBack() throws IOException {
        ByteArrays pool = new ByteArrays();
        ComponentHolder writer = new ComponentHolder(0, pool);
        File file = folder.newFile();
        // 100000 bytes is more than one 64 KiB buffer holds, so the copy takes more than one read;
        // the last byte is 7 to show that the tail arrives.
        byte[] data = new byte[100_000];
        data[99_999] = 7;
        assertTrue(writer.writeStreamToFile(new ByteArrayInputStream(data), file, null));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // The copy buffer goes back to the pool, so a request for one byte returns that 65536-byte
        // array.
        assertEquals(64 * 1024, ((byte[]) pool.get(1, byte[].class)).length);
        // A directory cannot be opened as the target, so the write returns false instead of
        // throwing.
        assertFalse(writer.writeStreamToFile(new ByteArrayInputStream(data), folder.getRoot(), null));
    }

    @Test
    public void parseImageTypeReadsTheHeaderAndResets() throws IOException {
        // The eight-byte PNG signature is enough for the header parser to identify the type.
        byte[] header = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
        InputStream png = new BufferedInputStream(new ByteArrayInputStream(header));
        // The mark lets parseImageType reset the stream, and the read afterwards checks that it is
        // back at the first byte.
        png.mark(64);
        assertEquals(ImageHeaderParser.ImageType.PNG, new ComponentHolder(0, png).parseImageType(new DefaultImageHeaderParser()));
        assertEquals(0x89, png.read());
        // skip always throws, which shows that the stream is reset even when parsing fails with
        // IOException.
        InputStream failing = new BufferedInputStream(new ByteArrayInputStream(header)) {
            @Override
            public synchronized long skip(long n) throws IOException {
                throw new IOException();
            }
        };
        failing.mark(64);
        assertThrows(IOException.class, () -> new ComponentHolder(0, failing).parseImageType(new DefaultImageHeaderParser()));
        assertEquals(0x89, failing.read());
    }

    @Test
    public void bufferPoolReusesAndKeepsAtMostTen() {
        // Kind 18 keeps PooledBuffer objects in a queue held as its delegate.
        ComponentHolder pool = new ComponentHolder(18);
        PooledBuffer buffer = pool.obtainBuffer();
        pool.releaseBuffer(buffer);
        // A released buffer is the next one obtained.
        assertSame(buffer, pool.obtainBuffer());
        for (int i = 0; i < 11; i++) {
            pool.releaseBuffer(new PooledBuffer());
        }
        // Eleven releases leave ten queued, because the pool holds at most ten and drops the
        // extra.
        assertEquals(10, ((Queue<?>) pool.delegate).size());
    }

    @Test
    public void createInstanceByKind() {
        // With no arguments, the holder makes a DigestHolder for SHA-256; kind 17 instead builds a
        // CacheEntry from the Contract and Registry inside the h_2.
        assertEquals("SHA-256", ((DigestHolder) new ComponentHolder().createInstance()).digest.getAlgorithm());
        Contract contract = new Contract();
        Registry registry = new Registry();
        CacheEntry entry = (CacheEntry) new ComponentHolder(17, new h_2(0, 0, contract, registry)).createInstance();
        assertSame(contract, entry.contract);
        assertSame(registry, entry.registry);
    }

    @Test
    public void menuClicksGoToTheWindowOrToolbarCallback() {
        MenuItem item = new RoboMenuItem(5);
        Toolbar toolbar = new Toolbar();
        // The Toolbar fields o, O, W and f0 are set directly, to open each path that a click can
        // take.
        toolbar.o.O = new CompatCallback(0, toolbar);
        ComponentHolder forwarder = new ComponentHolder(1, toolbar.o);
        // With only a CompatCallback in place, the kind-1 forwarder reports the click as not
        // handled.
        assertFalse(forwarder.onMenuItemClick(null, item));
        MenuItem[] selected = new MenuItem[1];
        WindowMenuCallback windowMenu = new WindowMenuCallback();
        // A dynamic proxy stands in for Window.Callback, records the MenuItem argument, and
        // returns true when that item is not null.
        windowMenu.host.windowCallback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> (selected[0] = (MenuItem) args[1]) != null);
        toolbar.W = windowMenu;
        // Once toolbar.W holds a WindowMenuCallback, the click reaches the window callback and
        // counts as handled.
        assertTrue(forwarder.onMenuItemClick(null, item));
        assertSame(item, selected[0]);

        ComponentHolder holder = new ComponentHolder(0, toolbar);
        // A kind-0 holder on the toolbar returns false until toolbar.f0 holds a MenuCallback,
        // which then handles the click.
        assertFalse(holder.onMenuItemClick(null, item));
        toolbar.f0 = new Recorder();
        assertTrue(holder.onMenuItemClick(null, item));
    }

    @Test
    public void menuChangesGoToTheMenuViewOrToolbarCallback() {
        Recorder recorder = new Recorder();
        ActionMenuView menuView = new ActionMenuView();
        menuView.J = recorder;
        // Kind 1 passes the change to menuView.J, and the kind-2 holder on null adds nothing, so
        // the count is 1.
        new ComponentHolder(1, menuView).onMenuChanged(null);
        new ComponentHolder(2, null).onMenuChanged(null);
        assertEquals(1, recorder.changes);

        Toolbar toolbar = new Toolbar();
        toolbar.f0 = recorder;
        ComponentHolder holder = new ComponentHolder(0, toolbar);
        // The kind-0 holder notifies toolbar.f0 once here and once more after the overflow is
        // shown, which brings the count to 3.
        holder.onMenuChanged(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupWindow overflow = new PopupWindow(new View(activity), 10, 10);
        // The popup is shown on the decor view, so isOverflowShowing reports true.
        overflow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        toolbar.o.H = new widget.OverflowPresenter(overflow);
        holder.onMenuChanged(null);
        assertEquals(3, recorder.changes);
    }

    @Test
    public void insetsAreEmptyOrSeededFromAState() {
        // Kind 0 builds empty insets; a holder made from an InsetsState keeps its system window
        // insets of 1, 2, 3 and 4.
        assertEquals(Insets.NONE, new ComponentHolder(0).buildInsets().insets.getSystemWindowInsets());
        Insets set = Insets.of(1, 2, 3, 4);
        InsetsState state = new InsetsState(new WindowInsets.Builder().setSystemWindowInsets(set).build());
        assertEquals(set, new ComponentHolder(state).buildInsets().insets.getSystemWindowInsets());
    }

    @Test
    public void fontStyleReadsWeightAndItalic() {
        ComponentHolder reader = new ComponentHolder(new FontSource());
        // A holder made from a FontSource reads span and selectable straight from the entry, here
        // 700 and true.
        assertEquals(700, reader.getItemSpan(new FontEntry(700, true)));
        assertTrue(reader.isSelectable(new FontEntry(700, true)));
    }

    @Test
    public void toStringNamesTheFragmentForKind27() {
        l_2 fragment = new l_2();
        // Only kind 27 adds {fragment=...}; kind 3 falls back to Object's class name, @ and hex
        // hash form.
        assertTrue(new ComponentHolder(27, fragment).toString().endsWith("{fragment=" + fragment + "}"));
        ComponentHolder other = new ComponentHolder(3, fragment);
        assertEquals(ComponentHolder.class.getName() + "@" + Integer.toHexString(other.hashCode()), other.toString());
    }
}
