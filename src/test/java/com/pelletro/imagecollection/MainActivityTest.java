/*
 * Drives MainActivity under Robolectric through its grid, selection bar, item and category
 * dialogs, search, side menu and back key. It checks what ends up in the database, files, toasts
 * and started intents. Each test seeds rows through the real ImageCollectionAppication calls
 * before launch. waitFor advances the main looper and draws frames, because results of background
 * work and layout appear only after both. Dialogs are driven through Robolectric shadows: the
 * latest AlertDialog, its list entries and its buttons.
 */
package com.pelletro.imagecollection;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelletro.imagecollection.AD.ADSDK;
import com.pelletro.imagecollection.Enity.Data;
import com.pelletro.imagecollection.Page.BrowseActivity;
import com.pelletro.imagecollection.Page.WebActivity;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.utilslibrary.ImagePagerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each job of MainActivity, driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;

    private static ImageCollectionAppication app() {
        return ImageCollectionAppication.getInstance();
    }

    private static Bitmap bitmap(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        return bitmap;
    }

    /**
     * Saves a 100 px file named from type, title and sources, so rows with distinct fields never
     * share a file.
     */
    private static Data row(String type, String title, String sources) {
        Data data = new Data();
        data.setPath(app().saveBitmpToAPPFile(bitmap(100), type + title + sources));
        data.setType(type);
        data.setTitle(title);
        data.setSources(sources);
        return data;
    }

    /**
     * Lets time pass and frames be drawn, as on a screen, until done.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Runs at most 500 rounds, about 5 s of sleep and 10 s of looper time. The final assert
        // fails the test if done never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(done.getAsBoolean());
    }

    private void start(Data... rows) throws InterruptedException {
        app().insertAll(Arrays.asList(rows));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the adapter holds every row and min(n, 6) cells are laid out. For example,
        // 10 rows give 6 children and no rows give 0.
        waitFor(() -> grid().getAdapter().getItemCount() == rows.length && grid().getChildCount() == Math.min(rows.length, 6));
    }

    private <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView grid() {
        return find(R.id.image_custom);
    }

    private ViewGroup cell(int position) {
        // Idles first so a pending layout has placed the holder. A position that is not laid out
        // yields null and a NullPointerException.
        shadowOf(getMainLooper()).idle();
        return (ViewGroup) grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void pick(int item) {
        // Clicks a list entry of the newest dialog, then idles so whatever the click posted runs.
        shadowOf(dialog()).clickOnItem(item);
        shadowOf(getMainLooper()).idle();
    }

    private static void button(int which) {
        dialog().getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void closeProgress() {
        // SVProgressHUD keeps its dialog in a static field that outlives the activity, so it is
        // closed after each test.
        SVProgressHUD.dismiss();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void select(int... positions) throws InterruptedException {
        // A long press on cell 0 is expected to show the selection bar. Each listed position then
        // has its CheckBox, child 1 of the cell, clicked.
        cell(0).performLongClick();
        waitFor(() -> find(R.id.image_lin01).getVisibility() == View.VISIBLE);
        for (int position : positions) {
            cell(position).getChildAt(1).performClick();
        }
    }

    private static byte[] png(int size) {
        // PNG bytes of a square of the given size, used both as the server's image and as a file
        // in Pictures.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap(size).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void openShowsSavedImagesInTheGrid() throws Exception {
        start(row("工作", "a", "临时"), row("日常", "b", "临时"));
        // Two rows give two cells, and the category spinner is expected to hold 5 entries while
        // search stays hidden.
        assertEquals(2, grid().getChildCount());
        assertEquals(5, ((Spinner) find(R.id.image_class)).getCount());
        assertEquals(View.VISIBLE, find(R.id.image_titlebar).getVisibility());
        assertEquals(View.GONE, find(R.id.image_search_view).getVisibility());
    }

    @Test
    public void extractDownloadsThePickedImagesOfAPage() throws Exception {
        // Port 0 lets the system pick a free local port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Closed with no response at all, so this download fails.
            if (path.equals("/dropped.png")) {
                exchange.close();
                return;
            }
            // The page has three img tags: an absolute /a.png, a relative b.png in single quotes
            // after another attribute, and dropped.png. Any other path gets a page titled Empty
            // with no img.
            byte[] body = path.equals("/a.png") ? png(40) : (path.equals("/page")
                    ? "<html><head><title>Shop</title></head><img src=\"/a.png\"><img class=x src='b.png'><img src='dropped.png'></html>"
                    : "<html><title>Empty</title></html>").getBytes(StandardCharsets.UTF_8);
            // b.png answers 404 with a page body, so only a.png yields a real 40 px image.
            exchange.sendResponseHeaders(path.equals("/b.png") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            start();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ((EditText) find(R.id.image_url)).setText(base + "/page");
            find(R.id.image_extract).performClick();
            // The relative src resolves against /page, so the offered list is base/a.png,
            // base/b.png and base/dropped.png.
            waitFor(() -> dialog() != null && dialog().getListView().getCount() == 3);
            List<String> offered = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                offered.add((String) dialog().getListView().getItemAtPosition(i));
                // Each entry is clicked as it is read, so all three are requested.
                pick(i);
            }
            assertTrue(offered.contains(base + "/a.png") && offered.contains(base + "/b.png"));
            button(DialogInterface.BUTTON_POSITIVE);
            // Only a.png arrives, giving one cell and the "部分图片下载失败" toast.
            waitFor(() -> grid().getChildCount() == 1);
            assertEquals("部分图片下载失败", toast());
            Data data = app().queryAll(Data.class).get(0);
            assertEquals("网络图片", data.getType());
            assertEquals("网络图片", data.getSources());
            // The title comes from the page's title element, and both type and source are "网络图片".
            assertEquals("Shop", data.getTitle());
            assertEquals(40, BitmapFactory.decodeFile(data.getPath()).getWidth());
            // Ten more seconds of looper time must not bring the failure toast once images were
            // found.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertFalse("提取失败".equals(toast()));

            ((EditText) find(R.id.image_url)).setText(base + "/empty");
            find(R.id.image_extract).performClick();
            // A page with no images is expected to report failure at the 10 s mark: not yet after
            // 9 s, but after 10.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
            assertFalse("提取失败".equals(toast()));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("提取失败", toast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void addAsksForStorageThenSavesPickedPictures() throws Exception {
        // A 30 px cat.png in public Pictures is the only picture the picker can offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "cat.png"))) {
            out.write(png(30));
        }
        start();
        find(R.id.image_add).performClick();
        // Without storage permission, add is expected to ask first. Declining shows "好吧" and
        // stores nothing.
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("好吧", toast());
        assertEquals(0, app().queryAll(Data.class).size());

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        find(R.id.image_add).performClick();
        // With permission the picker lists one entry, the cat.png written above.
        assertEquals(1, dialog().getListView().getCount());
        pick(0);
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> grid().getChildCount() == 1);
        Data data = app().queryAll(Data.class).get(0);
        assertEquals("图片", data.getType());
        // Picked pictures are stored as type "图片" from source "临时", and the stored file keeps the
        // 30 px width.
        assertEquals("临时", data.getSources());
        assertEquals(30, BitmapFactory.decodeFile(data.getPath()).getWidth());
    }

    @Test
    public void itemMenuResizesFramesEditsAndViews() throws Exception {
        start(row("日常", "a", "临时"), row("日常", "b", "临时"));
        String path = app().queryAll(Data.class).get(1).getPath();
        // The counter vip002 starts at 10. Tapping a cell is expected to toast "感谢支持！" and reset
        // it to 0.
        app().setIntegerData("vip002", 10);
        cell(1).performClick();
        assertEquals("感谢支持！", toast());
        assertEquals(0, app().getIntegerData("vip002"));
        // Item 1, then item 4 of the newest dialog, is expected to rescale the stored file to 16 x
        // 16.
        pick(1);
        pick(4);
        waitFor(() -> BitmapFactory.decodeFile(path).getWidth() == 16);
        assertEquals(16, BitmapFactory.decodeFile(path).getHeight());

        cell(1).performClick();
        // Item 0 is expected to make the 16 px file taller than 16 and toast "图片已加壳!".
        pick(0);
        assertEquals("图片已加壳!", toast());
        assertTrue(BitmapFactory.decodeFile(path).getHeight() > 16);

        cell(1).performClick();
        // Item 2 starts BrowseActivity. Building it from that intent shows both stored paths,
        // opened at position 1.
        pick(2);
        Intent edited = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), edited.getComponent().getClassName());
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class, edited).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) browse.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        cell(1).performClick();
        // Item 3 starts ImagePagerActivity directly with every path and the tapped position.
        pick(3);
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewed.getComponent().getClassName());
        assertEquals(path, viewed.getStringArrayListExtra("paths").get(1));
        assertEquals(1, viewed.getIntExtra("position", -1));
    }

    @Test
    public void selectionSharesTheTickedOrAllUpToNine() throws Exception {
        // Ten rows, one more than the share limit of nine.
        Data[] rows = new Data[10];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = row("日常", "t" + i, "临时");
        }
        start(rows);
        select();
        find(R.id.image_share).performClick();
        assertEquals("没有选择的图片", toast());

        cell(2).getChildAt(1).performClick();
        find(R.id.image_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // createChooser wraps the send intent in EXTRA_INTENT, and one tick gives one stream URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        android.widget.CheckBox all = find(R.id.image_all);
        // Select all relabels the box "取消全选" and ticks all ten, which the limit of nine refuses.
        all.performClick();
        assertEquals("取消全选", all.getText().toString());
        find(R.id.image_share).performClick();
        assertEquals("最多分享9张图片", toast());
        // Clearing all restores the "全选" label and leaves nothing to share.
        all.performClick();
        assertEquals("全选", all.getText().toString());
        find(R.id.image_share).performClick();
        assertEquals("没有选择的图片", toast());
    }

    @Test
    public void deleteRemovesTheSelectedRowsAfterConfirming() throws Exception {
        start(row("日常", "a", "临时"), row("日常", "b", "临时"));
        // The second row's id, which must survive deleting the first row.
        long kept = app().queryAll(Data.class).get(1).getId();
        select();
        find(R.id.image_delete).performClick();
        // With nothing ticked, delete only asks for a selection.
        assertEquals("请选择要删除的项", toast());
        cell(0).getChildAt(1).performClick();
        find(R.id.image_delete).performClick();
        // After confirming, the first row is gone from both grid and database, and the bar closes.
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> grid().getChildCount() == 1);
        assertEquals(1, app().queryAll(Data.class).size());
        assertEquals(kept, (long) app().queryAll(Data.class).get(0).getId());
        assertEquals(View.GONE, find(R.id.image_lin01).getVisibility());
    }

    @Test
    public void moveStoresTheCategoryAndTheSpinnerFiltersByIt() throws Exception {
        start(row("日常", "a", "临时"), row("日常", "b", "临时"), row("日常", "c", "临时"));
        // Ticks the first and third of three rows.
        select(0, 2);
        find(R.id.image_move).performClick();
        // The first choice in the move dialog is expected to be "工作". Only the ticked rows change,
        // and the bar closes.
        pick(0);
        assertEquals("工作", app().queryAll(Data.class).get(0).getType());
        assertEquals("日常", app().queryAll(Data.class).get(1).getType());
        assertEquals("工作", app().queryAll(Data.class).get(2).getType());
        assertEquals(View.GONE, find(R.id.image_lin01).getVisibility());

        Spinner spinner = find(R.id.image_class);
        // Entry 1 is expected to show 2 rows, entry 2 one row and entry 0 all 3, the same 2-to-1
        // split the move just made.
        spinner.setSelection(1);
        waitFor(() -> grid().getAdapter().getItemCount() == 2);
        spinner.setSelection(2);
        waitFor(() -> grid().getAdapter().getItemCount() == 1);
        spinner.setSelection(0);
        waitFor(() -> grid().getAdapter().getItemCount() == 3);
    }

    @Test
    public void saveCopiesTheSelectedIntoPictures() throws Exception {
        start(row("日常", "a", "临时"));
        String name = new File(app().queryAll(Data.class).get(0).getPath()).getName();
        select(0);
        find(R.id.image_saveb).performClick();
        waitFor(() -> "保存成功".equals(toast()));
        // The copy in Pictures keeps the stored file's name, as noticSystem does.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).isFile());
        assertEquals(View.GONE, find(R.id.image_lin01).getVisibility());
    }

    @Test
    public void searchFiltersByTitleSourceOrTypeAndRestores() throws Exception {
        // Each query matches one row through a different field: "猫" by title, "相机" by source, and
        // "网络" as a substring of type and source.
        start(row("工作", "猫", "临时"), row("网络图片", "狗", "网络图片"), row("日常", "鱼", "相机"));
        ViewGroup titleBar = find(R.id.image_titlebar);
        titleBar.getChildAt(2).performClick();
        ViewGroup search = find(R.id.image_search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        EditText text = (EditText) search.getChildAt(0);
        for (String query : new String[]{"猫", "相机", "网络"}) {
            text.setText(query);
            waitFor(() -> grid().getAdapter().getItemCount() == 1);
        }
        select();
        ((android.widget.CheckBox) find(R.id.image_all)).performClick();
        shadowOf(getMainLooper()).idle();
        // Select all in check mode must not widen the filtered list.
        assertEquals(1, grid().getAdapter().getItemCount());
        // Child 1 of the search view brings all three rows back.
        search.getChildAt(1).performClick();
        waitFor(() -> grid().getAdapter().getItemCount() == 3);
        ((Spinner) find(R.id.image_class)).setSelection(1);
        // The spinner filter still applies afterwards: with entry 1 one row is expected.
        waitFor(() -> grid().getAdapter().getItemCount() == 1);
        text.setText("狗");
        // Child 2 closes the search view and shows every row, whatever the query and the spinner
        // held.
        search.getChildAt(2).performClick();
        waitFor(() -> grid().getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, search.getVisibility());
    }

    @Test
    public void sideMenuOpensEachTargetAndExits() throws Exception {
        start();
        ViewGroup drawer = find(R.id.left_drawer);
        DrawerLayout drawerLayout = find(R.id.main_drawer_layout);
        // Expected targets in menu order are the mail action, the store page of the package, and
        // the privacy and service pages under ADSDK.HOST. The fifth entry exits.
        String[] targets = {Intent.ACTION_SENDTO, "market://details?id=com.pelletro.imagecollection",
                ADSDK.HOST + "/imagecollection/private.html", ADSDK.HOST + "/imagecollection/server.html"};
        for (int i = 0; i < 5; i++) {
            ((ViewGroup) find(R.id.image_titlebar)).getChildAt(0).performClick();
            // Child 0 of the title bar opens the drawer, which is expected to hold five rows, one
            // per Set_Enity constant.
            waitFor(() -> drawerLayout.isDrawerOpen(drawer) && drawer.getChildCount() == 5);
            drawer.getChildAt(i).performClick();
            // The drawer is emptied after each tap, so the next round has to rebuild it.
            waitFor(() -> drawer.getChildCount() == 0);
            if (i < 4) {
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertTrue((intent.getAction() + intent.getDataString() + intent.getStringExtra("url")).contains(targets[i]));
            }
        }
        // Tapping the fifth entry leaves the activity finishing.
        assertTrue(activity.isFinishing());
        Intent page = new Intent(activity, WebActivity.class).putExtra("title", "《隐私政策》").putExtra("url", "about:blank");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        ViewGroup webTitle = web.findViewById(R.id.web_titlebar);
        // The web title bar shows the title extra in child 1, and child 0 acts as back and
        // finishes the page.
        assertEquals("《隐私政策》", ((android.widget.TextView) webTitle.getChildAt(1)).getText().toString());
        webTitle.getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void backClosesTheBarThenFinishesAndASecondPressGoesOn() throws Exception {
        start(row("日常", "a", "临时"));
        select();
        // The first press closes the selection bar without finishing.
        activity.onBackPressed();
        assertEquals(View.GONE, find(R.id.image_lin01).getVisibility());
        assertFalse(activity.isFinishing());
        select();
        // Once a press has closed the bar, the next press finishes even with the bar open again.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, find(R.id.image_lin01).getVisibility());
        assertTrue(activity.isFinishing());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh activity with no selection finishes on its first press.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
