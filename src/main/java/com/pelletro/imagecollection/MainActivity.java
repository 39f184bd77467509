/*
 * Main screen of an image collection app that keeps stored Data records, shows them in a grid and
 * acts on the ones the user picks. It loads every record off the main thread and can narrow the
 * grid by a category spinner or by search text. It also pulls image addresses out of a typed web
 * page and downloads the ones chosen, or copies in local pictures. Four fields carry the state:
 * datas holds every record, filterList the shown subset, imglist the adapter rows and idlists the
 * checked ids. Each reload re-queries, sets filterList, rebuilds imglist with init_recyle and then
 * hands imglist to the adapter, because grid positions index filterList.
 */
package com.pelletro.imagecollection;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.edit.chu.ImgEditSDK;
import com.pelletro.imagecollection.AD.ADSDK;
import com.pelletro.imagecollection.CustomView.MyEditView;
import com.pelletro.imagecollection.Enity.Custom_Enums;
import com.pelletro.imagecollection.Enity.Data;
import com.pelletro.imagecollection.Handle.HandleData;
import com.pelletro.imagecollection.Handle.HandleFunction01;
import com.pelletro.imagecollection.Page.BrowseActivity;
import com.pelletro.imagecollection.Tools.ChuImgs_Adapter01;
import com.pelletro.imagecollection.Tools.ContentFragment;
import com.pelletro.imagecollection.Tools.TestArrayAdapter;
import com.pelletro.imagecollection.Tools.sidemenu.interfaces.Resourceble;
import com.pelletro.imagecollection.Tools.sidemenu.interfaces.ScreenShotable;
import com.pelletro.imagecollection.Tools.sidemenu.model.SlideMenuItem;
import com.pelletro.imagecollection.Tools.sidemenu.util.ViewAnimator02;
import com.pelletro.imagecollection.Utils.BaseActivity;
import com.pelletro.imagecollection.Utils.IdGenerate;
import com.pelletro.imagecollection.Utils.RandomUtil;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.mylibrary.tools.FileUtils;
import com.pelletro.utilslibrary.ImagePagerActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youyi.yyaddbglibrary.YYAddBgSDK;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.searchview.YYTitleSearchView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.youyi.yywebviewlibrary.SDK.YYWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The activity listens for its own title bar, side-menu animator and button clicks, so every
 * click, menu and drawer callback ends up in the methods below.
 */
public class MainActivity extends BaseActivity implements TitleBarView.onItemClickListener, ViewAnimator02.ViewAnimatorListener, View.OnClickListener {
    private YYWebView mImageWebview;
    private MyEditView mImageUrl;
    private Button mImageExtract;
    private Button mImageSaveb;
    private Button mImageShare;
    private Button mImageDelete;
    private Button mImageMove;
    /**
     * Bar of selection actions, hidden until a long click on a grid item shows it and hidden again
     * after each batch action or a handled back press.
     */
    private LinearLayout mImageLin01;
    private FloatingActionButton mImageAdd;
    /**
     * False until the spinner's first selection callback arrives; that first callback is skipped
     * and only flips this flag, so the initial load is not filtered again.
     */
    private boolean isFirst;
    private Spinner mImageClass;
    /**
     * Category labels from R.array.classs. Spinner position 0 shows everything; positions 1 to 4
     * keep records whose type equals the chosen label.
     */
    private String[] mStringArray;
    private CheckBox mImageAll;
    private RecyclerView mImageCustom;
    private ChuImgs_Adapter01 mAdapter;
    /**
     * Ids of checked records, filled by checkclick or by the select-all box and read by delete,
     * share, move and save. Being a set, checking the same id twice keeps one entry. Each batch
     * action clears it afterwards.
     */
    private Set<Long> idlists = new HashSet<>();
    /**
     * Adapter rows for filterList, built by init_recyle or by the search callback from its
     * matches. Clearing or closing the search rebuilds them from the full list.
     */
    private List<Chu_Recyle01> imglist = new ArrayList<>();
    /**
     * Every stored record as last queried. Each reload replaces the list rather than changing it
     * in place.
     */
    private List<Data> datas = new ArrayList<>();
    /**
     * Subset now on screen; adapter positions index this list. After a reset it is the same list
     * object as datas, which is why the search builds a fresh list instead of clearing this one.
     */
    private List<Data> filterList = new ArrayList<>();
    private TitleBarView mImageTitlebar;
    private LinearLayout mLeftDrawer;
    private DrawerLayout mMainDrawerLayout;
    /**
     * Side-menu entries, filled by createMenuList before the animator that reads them is built.
     */
    private List<SlideMenuItem> list = new ArrayList<>();
    private ViewAnimator02<Resourceble> viewAnimator;
    private ContentFragment contentFragment;
    private YYTitleSearchView mImageSearchView;
    /**
     * Set true by the image listener once a page yields at least one address. The 10-second check
     * in choosehttp_op02 reads it to decide whether to report failure.
     */
    private boolean issuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragment has to exist before init runs, because init hands it to ViewAnimator02.
        contentFragment = ContentFragment.newInstance(com.pelletro.mylibrary.R.drawable.common);
        init();
    }

    public void init() {
        mImageTitlebar = findViewById(R.id.image_titlebar);
        mImageCustom = findViewById(R.id.image_custom);
        mLeftDrawer = findViewById(R.id.left_drawer);
        mMainDrawerLayout = findViewById(R.id.main_drawer_layout);
        mImageUrl = findViewById(R.id.image_url);
        mImageExtract = findViewById(R.id.image_extract);
        mImageWebview = findViewById(R.id.image_webview);
        mImageSearchView = findViewById(R.id.image_search_view);
        mImageTitlebar.setOnItemClickListener(this);
        setdrawlistner();
        // The menu list must be filled before the next line, since the animator is built from that
        // list.
        createMenuList();
        // The drawer slide callback registered just above uses this animator, and it cannot fire
        // before the user opens the drawer, which is after this line.
        viewAnimator = new ViewAnimator02<>(this, list, contentFragment, mMainDrawerLayout, this);
        mImageExtract.setOnClickListener(this);
        init_web();

        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mImageCustom.setLayoutManager(layoutManager);
        // Gap colour and 8 dp spacing both ways between cells.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.grid_gap), HandleData.dp(8), HandleData.dp(8), 0x63);
        mImageCustom.addItemDecoration(itemDecoration);
        // The adapter starts with the still-empty row list; the background load at the end of init
        // supplies the real rows.
        mAdapter = new ChuImgs_Adapter01(MainActivity.this, R.drawable.selector_check_box, imglist);
        mImageCustom.setAdapter(mAdapter);
        mAdapter.setClick(new ChuImgs_Adapter01.onChu_Recyle01Listner() {
            // A click first checks the counter "vip002". When it is above a random value drawn
            // between 2 and 5, an ad plays, the counter is reset to 0 and then the four-option
            // menu appears; otherwise the menu appears at once. Options are 0 to add a phone
            // shell, 1 to resize, 2 to edit and 3 to view, each working on
            // filterList.get(position).
            @Override
            public void click(int position) {
                //加解锁
                if (HandleData.count("vip002") > RandomUtil.getRandomNum(2, 5))
                    ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                        // isFinish is not checked, so the menu opens whether or not the ad was
                        // watched to the end.
                        @Override
                        public void result(boolean isFinish) {
                            ToastUtil.info("感谢支持！");
                            // Resetting the counter means the following clicks skip the ad until
                            // the counter climbs past the random bound again.
                            ImageCollectionAppication.getInstance().setIntegerData("vip002", 0);
                            YYSDK.getInstance().showBottomListMenu(MainActivity.this, null,
                                    new String[]{"加手机壳", "变换大小", "编辑", "查看"}, new OnSelectListener() {
                                        @Override
                                        public void onSelect(int option, String text) {
                                            if (option == 0) {
                                                // Option 0 passes the record's path to the
                                                // background tool. On success the tool returns a new
                                                // image file path.
                                                YYAddBgSDK.getInstance().addBg(MainActivity.this, filterList.get(position).getPath() + "", true, new YYAddBgSDK.OnImgResultListener() {
                                                    @Override
                                                    public void result(boolean success, String imgpath) {
                                                        Log.d("测试", "测试ss在此" + imgpath);
                                                        if (!success) return;
                                                        // The new image is saved under the source file's
                                                        // name without ".png", so ".../abc.png" becomes
                                                        // "abc". The temporary file from the tool is deleted
                                                        // afterwards.
                                                        String title = FileUtils.Path_FileName(filterList.get(position).getPath()).replace(".png", "");
                                                        ImageCollectionAppication.getInstance().saveBitmpToAPPFile(BitmapFactory.decodeFile(imgpath), title);
                                                        FileUtils.delete_File(imgpath);
                                                        ToastUtil.success("图片已加壳!");
                                                    }
                                                });
                                            } else if (option == 3) {
                                                // Option 3 opens the pager over every shown path,
                                                // starting at the clicked one. Concatenating with ""
                                                // turns a null path into the text "null" rather than
                                                // a null entry.
                                                List<String> pathlist = filterList.stream().map(data -> "" + data.getPath()).collect(Collectors.toList());
                                                // The cast needs the collected list to be an
                                                // ArrayList.
                                                ImagePagerActivity.start(MainActivity.this, (ArrayList<String>) pathlist, position, 1);
                                            } else if (option == 2) {
                                                // Option 2 opens the editor. A successful edit is
                                                // saved under the source file's base name, and
                                                // BrowseActivity then opens with the same position.
                                                ImgEditSDK.Edit(MainActivity.this, filterList.get(position).getPath(), "图库名", new ImgEditSDK.OnEditCallback() {
                                                    @Override
                                                    public void result(boolean isSuccess, Bitmap bitmap) {
                                                        if (isSuccess) {
                                                            String title = FileUtils.Path_FileName(filterList.get(position).getPath()).replace(".png", "");
                                                            ImageCollectionAppication.getInstance().saveBitmpToAPPFile(bitmap, title);
                                                            Log.d("测试", "测试在此搜索" + FileUtils.Path_FileName(filterList.get(position).getPath()).replace(".png", ""));
                                                            Intent intent = new Intent(MainActivity.this, BrowseActivity.class);
                                                            intent.putExtra("position", position);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                });
                                            } else if (option == 1) {
                                                // Option 1 opens a second menu whose index picks the
                                                // target size: 0 is 1024, 1 is 512, 2 is 256, 3 is
                                                // 216 and 4 is 16.
                                                YYSDK.getInstance().showBottomListMenu(MainActivity.this, "将图片规格更改为", new String[]{"1024px*1024px", "512px*512px", "256px*256px", "216px*216px", "16px*16px"}, new OnSelectListener() {
                                                    @Override
                                                    public void onSelect(int option, String text) {
                                                        // The progress overlay is shown on the main thread
                                                        // before decoding and scaling move to a background
                                                        // thread.
                                                        SVProgressHUD.showWithStatus(MainActivity.this, "正在处理中...");
                                                        BackgroundExecutor.execute(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Bitmap bitmap = null;
                                                                // This option is the size menu's index, which hides
                                                                // the outer menu's option of the same name.
                                                                switch (option) {
                                                                    case 0:
                                                                        // The file is decoded in full and then passed with
                                                                        // the target size, for example 1024f for the first
                                                                        // entry, to HandleData.scaleBitmapToSize.
                                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile("" + filterList.get(position).getPath()), 1024f);
                                                                        break;
                                                                    case 1:
                                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile(filterList.get(position).getPath()), 512f);
                                                                        break;
                                                                    case 2:
                                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile("" + filterList.get(position).getPath()), 256f);
                                                                        break;
                                                                    case 3:
                                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile("" + filterList.get(position).getPath()), 216f);
                                                                        break;
                                                                    case 4:
                                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile("" + filterList.get(position).getPath()), 16f);
                                                                        break;
                                                                }
                                                                // The resized image is written back through the
                                                                // path-taking save, unlike the edit and shell
                                                                // branches, which save by title.
                                                                ImageCollectionAppication.getInstance().saveBitmpToAPPFile_(bitmap, filterList.get(position).getPath());
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // The overlay is dismissed 166 ms after the save
                                                                        // ends, by posting from the main thread.
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            public void run() {
                                                                                SVProgressHUD.dismiss();
                                                                                ToastUtil.success("图片已处理!");
                                                                            }
                                                                        }, 166);
                                                                    }
                                                                });

                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        }
                                    });
                        }
                    });
                else
                    YYSDK.getInstance().showBottomListMenu(MainActivity.this, null, new String[]{"加手机壳", "变换大小", "编辑", "查看"}, new OnSelectListener() {
                        // When the counter has not passed the random bound, the same four options
                        // run without an ad. This branch repeats the one above line for line, so a
                        // change to either must be made in both.
                        @Override
                        public void onSelect(int option, String text) {
                            if (option == 0) {
                                //执行加壳功能
                                YYAddBgSDK.getInstance().addBg(MainActivity.this, filterList.get(position).getPath() + "", true, new YYAddBgSDK.OnImgResultListener() {
                                    @Override
                                    public void result(boolean success, String imgpath) {
                                        Log.d("测试", "测试ss在此" + imgpath);
                                        if (!success) return;
                                        String title = FileUtils.Path_FileName(filterList.get(position).getPath()).replace(".png", "");
                                        ImageCollectionAppication.getInstance().saveBitmpToAPPFile(BitmapFactory.decodeFile(imgpath), title);
                                        FileUtils.delete_File(imgpath);
                                        ToastUtil.success("图片已加壳!");
                                    }
                                });
                            } else if (option == 3) {
                                // Builds the full path list so the pager can swipe across every
                                // shown image, not only the clicked one.
                                List<String> pathlist = filterList.stream().map(data -> "" + data.getPath()).collect(Collectors.toList());

                                ImagePagerActivity.start(MainActivity.this, (ArrayList<String>) pathlist, position, 1);
                            } else if (option == 2) {
                                ImgEditSDK.Edit(MainActivity.this, filterList.get(position).getPath(), "图库名", new ImgEditSDK.OnEditCallback() {
                                    @Override
                                    public void result(boolean isSuccess, Bitmap bitmap) {
                                        if (isSuccess) {
                                            String title = FileUtils.Path_FileName(filterList.get(position).getPath()).replace(".png", "");
                                            ImageCollectionAppication.getInstance().saveBitmpToAPPFile(bitmap, title);
                                            Log.d("测试", "测试在此搜索" + FileUtils.Path_FileName(filterList.get(position).getPath()).replace(".png", ""));
                                            Intent intent = new Intent(MainActivity.this, BrowseActivity.class);
                                            intent.putExtra("position", position);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else if (option == 1) {
                                // Same size menu as the ad branch. The inner option picks the size
                                // as in that copy.
                                YYSDK.getInstance().showBottomListMenu(MainActivity.this, "将图片规格更改为", new String[]{"1024px*1024px", "512px*512px", "256px*256px", "216px*216px", "16px*16px"}, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int option, String text) {
                                        SVProgressHUD.showWithStatus(MainActivity.this, "正在处理中...");
                                        BackgroundExecutor.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                Bitmap bitmap = null;
                                                switch (option) {
                                                    case 0:
                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile("" + filterList.get(position).getPath()), 1024f);
                                                        break;
                                                    case 1:
                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile(filterList.get(position).getPath()), 512f);
                                                        break;
                                                    case 2:
                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile("" + filterList.get(position).getPath()), 256f);
                                                        break;
                                                    case 3:
                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile("" + filterList.get(position).getPath()), 216f);
                                                        break;
                                                    case 4:
                                                        bitmap = HandleData.scaleBitmapToSize(BitmapFactory.decodeFile("" + filterList.get(position).getPath()), 16f);
                                                        break;
                                                }
                                                // The save happens on the background thread; only
                                                // the overlay and toast go back to the main thread.
                                                ImageCollectionAppication.getInstance().saveBitmpToAPPFile_(bitmap, filterList.get(position).getPath());
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                SVProgressHUD.dismiss();
                                                                ToastUtil.success("图片已处理!");
                                                            }
                                                        }, 166);
                                                    }
                                                });

                                            }
                                        });
                                    }
                                });


                            }
                        }
                    });
            }

            // pos indexes filterList, so this is right only while the adapter's rows were built
            // from that same list in the same order. Removing an id that is not in the set changes
            // nothing.
            @Override
            public void checkclick(boolean isCheck, int pos) {
                if (isCheck) {
                    idlists.add(filterList.get(pos).getId());
                } else {
                    idlists.remove(filterList.get(pos).getId());
                }
            }

            // A long click reveals the action bar and share button after 168 ms and slides the bar
            // in from one bar height below its place to its place over 400 ms.
            @Override
            public void longclick() {
                TranslateAnimation ctrlAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                ctrlAnimation.setDuration(400);
                mImageLin01.postDelayed(new Runnable() {
                    public void run() {
                        mImageLin01.setVisibility(View.VISIBLE);
                        mImageShare.setVisibility(View.VISIBLE);
                        mImageLin01.startAnimation(ctrlAnimation);
                    }
                }, 168);

            }
        });
        // op looks up the action-bar views used by longclick, so it must run before any grid
        // interaction. It is called here, while init is still running.
        search_op();
        op();
        // Initial load: the overlay goes up, all records are queried off the main thread, rows are
        // built, and only the main-thread step hands the rows to the adapter.
        SVProgressHUD.showWithStatus(MainActivity.this, "正在加载中");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                datas = ImageCollectionAppication.getInstance().queryAll(Data.class);
                init_recyle(datas);
                // filterList is pointed at the same list as datas, so position lookups match the
                // rows just built.
                filterList = datas;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SVProgressHUD.dismiss();
                        mAdapter.setData(imglist);
                    }
                });
            }
        });

    }

    /**
     * Finds the batch-action views and wires the share, add, delete, move and save buttons to
     * onClick, the select-all box to its own listener and the spinner through init_spinner.
     */
    private void op() {
        mImageAll = findViewById(R.id.image_all);
        mImageDelete = findViewById(R.id.image_delete);
        mImageMove = findViewById(R.id.image_move);
        mImageSaveb = findViewById(R.id.image_saveb);
        mImageLin01 = findViewById(R.id.image_lin01);
        mImageClass = findViewById(R.id.image_class);
        mImageAdd = findViewById(R.id.image_add);
        mImageShare = findViewById(R.id.image_share);
        mImageShare.setOnClickListener(this);

        //features
        mImageAdd.setOnClickListener(this);
        mImageDelete.setOnClickListener(this);
        mImageMove.setOnClickListener(this);
        mImageSaveb.setOnClickListener(this);

        // Checking replaces the selection with every id in filterList, which covers any single
        // checks made earlier. Unchecking empties the set, including ids checked one by one. The
        // cleanup paths that call setChecked(false) reach the clear branch only when the box was
        // checked.
        mImageAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    idlists = filterList.stream().map(data -> data.getId()).collect(Collectors.toSet());
                    mAdapter.setData(imglist, true, true);
                    mImageAll.setText("取消全选");
                } else {
                    idlists.clear();
                    mAdapter.setData(imglist, true, false);
                    mImageAll.setText("全选");
                }
            }
        });


        // The spinner is set up last, after the buttons its filtering interacts with are in place.
        init_spinner();


    }

    private void init_spinner() {
        mStringArray = getResources().getStringArray(R.array.classs);
        // Spinner entries are drawn in white at size 16.
        TestArrayAdapter adapter = new TestArrayAdapter(this, mStringArray, Color.WHITE, 16f);
        mImageClass.setAdapter(adapter);
        mImageClass.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Re-filters the grid when the category changes. It reads datas, so it filters the full set
     * each time, not the result of a search.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The first callback only sets isFirst and returns, leaving the list as loaded.
            if (!isFirst) {
                isFirst = true;
                return;
            }
            // The selected label is compared with each record's type by exact equality. If
            // position 2's label were "日常", only records typed "日常" would stay.
            String value = parent.getSelectedItem().toString();
            SVProgressHUD.showWithStatus(MainActivity.this, "正在加载中");
            // Any position past 4 matches no case, so the list stays as it was and only the
            // overlay shows and hides.
            switch (position) {
                case 0:
                    filterList = datas;
                    init_recyle(filterList);
                    mAdapter.setData(imglist);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    filterList = datas.stream().filter(data -> data.getType().equals(value)).collect(Collectors.toList());
                    init_recyle(filterList);
                    mAdapter.setData(imglist);
                    break;
            }
            // Filtering runs synchronously on the main thread, and the overlay is dismissed 168 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    SVProgressHUD.dismiss();
                }
            }, 168);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Replaces imglist with a new list holding one row per record, in the same order, made from
     * path, title and sources. The adapter is not touched here, so callers must call setData
     * afterwards. An empty input gives an empty row list.
     */
    private void init_recyle(List<Data> mData) {
        imglist = mData.stream().map(data -> new Chu_Recyle01(data.getPath(), data.getTitle(), data.getSources())).collect(Collectors.toList());
        Log.d("测试", "测试ss在此" + imglist.size());
    }

    /**
     * Wires the search box: typing filters datas, and clearing or closing the search restores the
     * full list.
     */
    private void search_op() {
        //搜索
        mImageSearchView.setOnQueryTextListener(new YYTitleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, since typing already filtered.
                return false;
            }

            // Rebuilds filterList and the rows in one pass, so row i always matches filterList
            // entry i. A record stays when its title, sources or type contains the text. An empty
            // string is contained in any string, so empty text keeps every record.
            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("测试", "测试在此" + newText);
                // A fresh list is needed here: filterList may be the same object as datas, and
                // adding to it would grow the full list.
                filterList = new ArrayList<>();
                List<Chu_Recyle01> mlist = new ArrayList<>();
                for (Data data : datas) {
                    if (data.getTitle().contains(newText) || data.getSources().contains(newText) || data.getType().contains(newText) || data.equals(newText)) {
                        filterList.add(data);
                        mlist.add(new Chu_Recyle01(data.getPath(), data.getTitle(), data.getSources()));
                    }
                }
                imglist = mlist;
                mAdapter.setData(imglist);
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                // Restores the full list and rebuilds its rows, which the search replaced.
                filterList = datas;
                init_recyle(filterList);
                mAdapter.setData(imglist);
                return false;
            }
        });
        // Closing the search view resets the grid to every record, the same way clearing does.
        mImageSearchView.setOnSearchViewListener(new YYTitleSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {
                // The reset reads datas, so any spinner category filter is dropped too.
                filterList = datas;
                init_recyle(filterList);
                mAdapter.setData(imglist);
            }

            @Override
            public void onSearchViewShownAnimation() {

            }

            @Override
            public void onSearchViewClosedAnimation() {

            }
        });
    }

    /**
     * Sets up the web view with an empty start address and no-op page callbacks. The grid of found
     * image addresses comes through the image listener below.
     */
    private void init_web() {
        //加载网页
        mImageWebview.init(this, "", new YYWebView.OnWebListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onDownloadStart(String url) {

            }

            @Override
            public void onTitleBack(String title) {

            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                return false;
            }
        });
        // The image listener is registered through a static setter on the class, not on this view
        // instance.
        YYWebView.setmOnImgListener(new YYWebView.OnImgListener() {
            @Override
            public void onImgResult(Set<String> set) {
                // The listener first dismisses the overlay that choosehttp_op02 showed. Only a
                // non-null, non-empty set of addresses goes further. A null or empty set leaves
                // issuccess false, so the 10-second check reports failure.
                try {
                    SVProgressHUD.dismiss();
                    if (set != null) {
                        if (set.size() > 0) {
                            List<String> finalPathlist = set.stream().collect(Collectors.toList());
                            // Marking success here keeps the pending timeout in choosehttp_op02
                            // from showing its failure toast.
                            issuccess = true;
                            //选择
                            if (ADSDK.mIsGDT) {
                                //广点通
                                to_choose(finalPathlist);
                            } else {
                                // Unless ADSDK.mIsGDT is set, the counter "vip001" is compared
                                // with a random bound between 2 and 5. Above it an ad plays and
                                // the counter resets to 0 before the picker opens; at or below it
                                // the picker opens at once.
                                if (HandleData.count("vip001") > RandomUtil.getRandomNum(2, 5)) {
                                    ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean isFinish) {
                                            ToastUtil.info("感谢支持！");
                                            ImageCollectionAppication.getInstance().setIntegerData("vip001", 0);
                                            to_choose(finalPathlist);
                                        }
                                    });
                                } else
                                    to_choose(finalPathlist);
                            }


                        }
                    }
                } catch (Exception e) {
                    // Any exception is printed and swallowed; the overlay has already been
                    // dismissed by then.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the found addresses in the picker under the "网址图片" label with a limit equal to the
     * number of addresses, so the user may take all of them. After a choice, downloads and storage
     * run off the main thread, and the grid then reloads with every record.
     */
    private void to_choose(List<String> finalPathlist) {
        YYChoseSDK.getInstance(this).chosePic(false, "网址图片", finalPathlist, finalPathlist.size(), new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> arrayList, boolean isb) {
                SVProgressHUD.showWithStatus(MainActivity.this, "正在下载图片");
                // The page title is captured on the main thread and becomes the title of every
                // record saved from this pick.
                String webtile = mImageWebview.getTitle();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        init_set(arrayList);
                        try {
                            // Downloads each picked address and stores those that arrived. An
                            // IOException means that some failed, and the user is told.
                            save_op(webtile, arrayList);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.d("测试", "测试在此出错了");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.err("部分图片下载失败");
                                }
                            });
                        }

                        // The re-query runs whether or not some downloads failed, so the images
                        // that did arrive still appear.
                        datas = ImageCollectionAppication.getInstance().queryAll(Data.class);
                        init_recyle(datas);
                        filterList = datas;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.setData(imglist);
                                SVProgressHUD.dismiss();
                            }
                        });

                    }
                });
            }

            // Cancelling the picker stores nothing and leaves the grid as it was.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Photo paths here are remote addresses and are downloaded one by one. Rows get type and
     * source "网络图片" and the page title as title. This must run off the main thread. A download
     * that fails is skipped, and an IOException follows the insert of the others.
     */
    private void save_op(String webtile, ArrayList<Photo> arrayList) throws IOException {
        List<Data> saveDatas = new ArrayList<>();
        // Records whether any address failed, so the exception can be thrown only after the others
        // are inserted.
        boolean failed = false;
        for (Photo photo : arrayList) {
            Bitmap bitmap = null;
            try {
                // A failure on one address is caught here so the loop goes on. A non-200 answer,
                // an undecodable body and an IOException all end with bitmap still null.
                bitmap = getBitmapFromUri(photo.path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // With three photos of which one fails, two records are built, inserted below, and
            // then an IOException is thrown.
            if (bitmap == null) {
                failed = true;
                continue;
            }
            // The image is written under a generated unique name, and the stored path comes back
            // from that save.
            String path = ImageCollectionAppication.getInstance().saveBitmpToAPPFile(bitmap, IdGenerate.generateUniqueID());
            Data data = new Data();
            data.setPath(path);
            data.setType("网络图片");
            // Time of saving, formatted by TimeUtils.
            data.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
            data.setSources("网络图片");
            data.setTitle(webtile);
            saveDatas.add(data);
        }
        // Runs even when the list is empty, that is when every download failed.
        ImageCollectionAppication.getInstance().insertAll(saveDatas);
        if (failed) {
            throw new IOException("下载失败");
        }
    }

    /**
     * Stores pictures the user picked from the device. Each photo path is decoded from disk, saved
     * under a generated unique name and recorded with type "图片", source "临时" and the web view's
     * current title.
     */
    private void save_op02(String webtile, ArrayList<Photo> arrayList) throws IOException {
        List<Data> saveDatas = new ArrayList<>();
        for (Photo photo : arrayList) {
            // Each picked file is decoded and re-saved into app storage rather than referenced
            // where it was found.
            String path = ImageCollectionAppication.getInstance().saveBitmpToAPPFile(BitmapFactory.decodeFile(photo.path), IdGenerate.generateUniqueID());
            Data data = new Data();
            data.setPath(path);
            data.setType("图片");
            data.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
            data.setSources("临时");
            data.setTitle(webtile);
            saveDatas.add(data);
        }
        // One insert covers the whole batch after the loop.
        ImageCollectionAppication.getInstance().insertAll(saveDatas);
    }

    /**
     * Fetches an image over HTTP. It returns the decoded image only on a 200 answer and null for
     * any other status or for a body BitmapFactory cannot decode. A malformed address raises
     * MalformedURLException, which is an IOException. Android refuses network calls on the main
     * thread, so callers must be on a background thread.
     */
    public Bitmap getBitmapFromUri(String imageUrl) throws IOException {
        URL url = new URL(imageUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // 检查是否连接成功
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 获取输入流
                return BitmapFactory.decodeStream(connection.getInputStream());
            } else {
                return null;
            }
        } finally {
            // The return value is decoded before this finally runs, so the connection is closed
            // only after the stream has been read.
            connection.disconnect();
        }
    }


    /**
     * Replaces imglist with rows that use each photo path as path, title and source alike. The
     * adapter is not updated here.
     */
    private void init_set(ArrayList<Photo> arrayList) {
        imglist = arrayList.stream().map(photo -> new Chu_Recyle01(photo.path, photo.path, photo.path)).collect(Collectors.toList());
    }

    /**
     * Time of the last back press handled inside the app, used to spot a second press within
     * EXIT_TIMEOUT.
     */
    private long backPressedTime;
    /**
     * Window in milliseconds for a second back press to fall through to the default behaviour.
     */
    private static final int EXIT_TIMEOUT = 2000;


    /**
     * Sends each button to its action. Delete, share, move and save-to-gallery all refuse an empty
     * selection with a warning toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_add:
                //添加
                choose_op01();
                break;
            case R.id.image_delete:
                //删除
                if (idlists.size() == 0) {
                    ToastUtil.warning("请选择要删除的项");
                } else {
                    // Deletion needs confirmation in a dialog; cancelling does nothing.
                    YYSDK.getInstance().showSure(this, "删除提示", "删除后无法恢复，请谨慎删除！", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            delete_op();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });

                }
                break;
            case R.id.image_share:
                if (idlists.size() == 0) {
                    ToastUtil.warning("没有选择的图片");
                } else {
                    //分享图片
                    List<String> pathlist = filterList.stream().filter(data -> idlists.contains(data.getId())).map(data -> data.getPath()).collect(Collectors.toList());
                    // With 10 or more paths only the warning shows and nothing is shared; 9 or
                    // fewer go to Share_imgs.
                    if (pathlist.size() > 9)
                        ToastUtil.warning("最多分享9张图片");
                    else
                        ImageCollectionAppication.getInstance().Share_imgs(MainActivity.this, pathlist);
                }
                break;
            case R.id.image_move:
                if (idlists.size() == 0) {
                    ToastUtil.warning("没有选择的图片");
                } else {
                    move_class_op();
                }
                break;
            case R.id.image_saveb:
                if (idlists.size() == 0) {
                    ToastUtil.warning("没有选择的图片");
                } else {
                    //保存到相册
                    SVProgressHUD.showWithStatus(MainActivity.this, "正在保存图片");
                    // noticSystem is called for each selected path off the main thread. The
                    // main-thread step then resets the grid, hides the action bar and empties the
                    // selection.
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            List<String> pathlist = filterList.stream().filter(data -> idlists.contains(data.getId())).map(data -> data.getPath()).collect(Collectors.toList());
                            for (String path : pathlist) {
                                ImageCollectionAppication.getInstance().noticSystem(path);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SVProgressHUD.dismiss();
                                    mAdapter.setData(imglist, false, false);
                                    mImageLin01.setVisibility(View.GONE);
                                    mImageShare.setVisibility(View.GONE);
                                    idlists.clear();
                                    // Unchecking select-all after idlists.clear() keeps the box
                                    // and the empty set in agreement.
                                    mImageAll.setChecked(false);
                                    ToastUtil.success("保存成功");
                                }
                            });

                        }
                    });
                }
                break;
            case R.id.image_extract:
                //提取
                choosehttp_op01();
                break;
        }
    }

    /**
     * The storage check depends on ADSDK.nowCheckVersion. For values starting with "HW" or "HO" it
     * checks READ_EXTERNAL_STORAGE directly; for the rest it uses YYPerUtils.hasSD. When the check
     * fails, an explanation dialog appears and confirming goes on to choosehttp_op02. Cancelling
     * only shows a toast.
     */
    private void choosehttp_op01() {
        if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
            if (!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                YYSDK.getInstance().showSure(MainActivity.this, "是否允许我们获取存储权限", "为了正常使用一键收图功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        choosehttp_op02();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            } else {
                choosehttp_op02();
            }
        } else if (!YYPerUtils.hasSD()) {
            YYSDK.getInstance().showSure(MainActivity.this, "是否允许我们获取存储权限", "为了正常使用一键收图功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    choosehttp_op02();
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    ToastUtil.info("好吧");
                }
            });
        } else {
            choosehttp_op02();
        }
    }

    /**
     * Starts an extraction. issuccess is reset first so an earlier success cannot hide this
     * attempt's failure. The typed address is loaded as is, even when empty.
     */
    private void choosehttp_op02() {
        issuccess = false;
        SVProgressHUD.showWithStatus(MainActivity.this, "正在提取图片");
        String url = mImageUrl.getText().toString();
        mImageWebview.reloadURL(url);

        // After 10000 ms, if no image set has arrived, the overlay is dismissed and a failure
        // toast shows. A set that arrives later still opens the picker.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    if (!issuccess) {
                        SVProgressHUD.dismiss();
                        ToastUtil.err("提取失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 10000);
    }

    /**
     * Same storage gate as choosehttp_op01, but it leads to choose_op02 for adding local pictures,
     * and its dialog text names the add feature.
     */
    private void choose_op01() {
        if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
            if (!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                YYSDK.getInstance().showSure(MainActivity.this, "是否允许我们获取存储权限", "为了正常使用添加图片功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        choose_op02();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            } else {
                choose_op02();
            }
        } else {
            if (!YYPerUtils.hasSD()) {
                YYSDK.getInstance().showSure(MainActivity.this, "是否允许我们获取存储权限", "为了正常使用添加图片功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        choose_op02();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            } else {
                choose_op02();
            }
        }
    }

    /**
     * Opens the local picker with 18 as the count argument. An empty result is ignored. Otherwise
     * the pictures are copied in by save_op02 and the grid reloads from all records.
     */
    private void choose_op02() {
        YYChoseSDK.getInstance(this).chosePic(false, 18, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> arrayList, boolean isb) {
                if (arrayList.size() != 0) {
                    SVProgressHUD.showWithStatus(MainActivity.this, "正在下载图片");
                    // The web view's current title is used as the title of these local pictures
                    // too.
                    String webtile = mImageWebview.getTitle();
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            init_set(arrayList);
                            try {
                                save_op02(webtile, arrayList);
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.d("测试", "测试在此出错了");
                            }

                            // The grid reloads with every record, which also drops any category or
                            // search filter.
                            datas = ImageCollectionAppication.getInstance().queryAll(Data.class);
                            init_recyle(datas);
                            filterList = datas;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setData(imglist);
                                    // The overlay is dismissed 288 ms after the new rows are
                                    // handed over.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            SVProgressHUD.dismiss();
                                        }
                                    }, 288);
                                }
                            });

                        }
                    });
                }
            }

            @Override
            public void onCancel() {
            }
        });


    }

    /**
     * Deletes the checked records. File removal and the record delete run in the background. Then,
     * 288 ms later on the main thread, the list is re-queried and rebuilt, and the selection and
     * action bar are reset.
     */
    private void delete_op() {
        SVProgressHUD.showWithStatus(MainActivity.this, "正在删除...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Only checked records in filterList whose type is exactly "3" get a file removed,
                // and that file path comes from getData01, not getPath.
                List<String> pic_list = filterList.stream().filter(data -> idlists.contains(data.getId())).filter(data -> data.getType().equals("3")).map(data -> data.getData01()).collect(Collectors.toList());
                for (String path : pic_list) {
                    try {
                        FileUtils.delete_File(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The delete gets the whole id set, including ids that are not in the current
                // filter.
                ImageCollectionAppication.getInstance().deleteById(idlists);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                SVProgressHUD.dismiss();
                                //加载
                                datas = ImageCollectionAppication.getInstance().queryAll(Data.class);
                                filterList = datas;
                                init_recyle(filterList);
                                mAdapter.setData(imglist, false, false);
                                ToastUtil.success("删除成功");
                                mImageLin01.setVisibility(View.GONE);
                                mImageShare.setVisibility(View.GONE);
                                idlists.clear();
                                mImageAll.setChecked(false);
                            }
                        }, 288);

                    }
                });
            }
        });

    }

    /**
     * Moves the checked records to one of four categories. It sets each chosen record's type,
     * saves them in one update call, then re-queries and resets the selection, all on the main
     * thread.
     */
    private void move_class_op() {
        String[] items = {"工作", "日常", "临时", "网络图片"};
        YYSDK.getInstance().showBottomListMenu(this, "移动至", items, new OnSelectListener() {
            @Override
            public void onSelect(int option, String text) {
                // The map changes the Data objects in place. Since filterList shares its objects
                // with datas, the in-memory records change before the update is written.
                List<Data> txs = filterList.stream().filter(data -> idlists.contains(data.getId())).map(data -> {
                    if (data != null) {
                        data.setType(text);
                    }
                    return data;
                }).collect(Collectors.toList());
                // The changed records are written in one call before the re-query, so the reload
                // shows the new types.
                ImageCollectionAppication.getInstance().updateInTxs(txs);
                datas = ImageCollectionAppication.getInstance().queryAll(Data.class);
                filterList = datas;
                init_recyle(filterList);
                mAdapter.setData(imglist, false, false);
                mImageLin01.setVisibility(View.GONE);
                mImageShare.setVisibility(View.GONE);
                idlists.clear();
                mImageAll.setChecked(false);
                ToastUtil.success("移动成功");
            }
        });
    }




    /**
     * Builds the drawer content lazily and throws it away on close.
     */
    private void setdrawlistner() {
        //设置抽屉
        mMainDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Once the drawer is more than 60% open and the container is empty, the animator
                // adds the menu views. The empty check stops later slide events in the same
                // opening from adding them twice.
                if (slideOffset > .6 && mLeftDrawer.getChildCount() == 0)
                    viewAnimator.showMenuContent();
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Removing the menu views on close empties the container, so the next slide builds
                // them again.
                mLeftDrawer.removeAllViews();
                mLeftDrawer.invalidate();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * The order of these items is the menu order. onSwitch matches them by their names.
     */
    private void createMenuList() {
        list.add(new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity1));
        list.add(new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity2));
        list.add(new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity3));
        list.add(new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity4));
        list.add(new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity6));
    }

    @Override
    public void onBackClick(View view) {
        // The title bar's back button opens the side drawer from the start edge.
        mMainDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onMenuClick(View view) {
        // The title bar's menu button opens the search view handled in search_op.
        mImageSearchView.showSearch();
    }

    /**
     * Runs the action for the tapped side-menu item, matched on its name. Every case returns null,
     * so no new screenshot target is handed back.
     */
    @Override
    public ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position) {
        switch (slideMenuItem.getName()) {
            case "Set_Enity1":
                HandleFunction01.feedback(MainActivity.this);
                break;
            case "Set_Enity2":
                HandleFunction01.go_new(MainActivity.this);
                break;
            case "Set_Enity3":
                // The policy page address is built from ADSDK.HOST, ADSDK.appFlag and the page
                // name, joined by "/".
                HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                break;
            case "Set_Enity4":
                HandleFunction01.Jump_web(MainActivity.this, "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                break;
            case "Set_Enity6":
                ImageCollectionAppication.getInstance().exit();
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void disableHomeButton() {

    }

    @Override
    public void enableHomeButton() {
        // The animator calls this when it finishes, and it closes the drawer.
        mMainDrawerLayout.closeDrawers();
    }

    @Override
    public void addViewToContainer(View view) {
        // The animator adds each menu view here, which is what makes the container non-empty for
        // the slide check.
        mLeftDrawer.addView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTitleClick(View view) {

    }

    /**
     * A press more than 2000 ms after the last handled press is handled here: with the action bar
     * showing it hides the bar and clears the selection, and without it the activity finishes. A
     * press within 2000 ms goes to the default handler. For example, presses at 10000 and 11500 ms
     * give a hide, then the default; a third at 13000 ms is 3000 ms after the recorded 10000 and
     * is handled again, because the default branch does not update the time.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = currentTime;
            if (mImageLin01.getVisibility() == View.VISIBLE) {
                mImageLin01.setVisibility(View.GONE);
                mImageShare.setVisibility(View.GONE);
                mAdapter.setData(imglist, false, false);
                mImageAll.setChecked(false);
                idlists.clear();
            } else {
                finish();
            }
        } else
            super.onBackPressed();
    }
}
