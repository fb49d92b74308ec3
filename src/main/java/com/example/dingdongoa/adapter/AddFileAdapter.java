package com.example.dingdongoa.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.AttachmentModel;
import com.example.dingdongoa.utils.BaseUtil;
import com.example.filepicker.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddFileAdapter extends RecyclerView.Adapter<AddFileAdapter.ViewHolder> {
    private Context mContext;
    /**
     * 数据集合
     */
    private List<AttachmentModel> mList;
    /**
     * 最大文件数
     */
    private int maxFile = 10;
    private AddClickListener mListener;
    /**
     * Kept true while the last entry of mList is the placeholder; getFiles and onBindViewHolder
     * both rely on this to drop or draw that entry.
     */
    private boolean showAdd;

    /**
     * add() is called when the add button is tapped; remove(position) is called after the entry
     * has already been taken out of mList, with the position it had.
     */
    public interface AddClickListener {

        void add();

        void remove(int position);
    }

    /**
     * Starts with only the placeholder, so the list shows just the add button and getFiles returns
     * an empty list.
     */
    public AddFileAdapter(Context mContext, AddClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        mList = new ArrayList<>();
        showAdd = true;
        mList.add(new AttachmentModel(null));
    }

    /**
     * 添加文件路径
     */
    public void addFiles(AttachmentModel mAttModel) {
        // Reset first so that only the branch that appends a new placeholder sets it back; the
        // true set for a null list is overwritten below.
        showAdd = false;
        if (mList == null) {
            showAdd = true;
            mList = new ArrayList<>();
            mList.add(new AttachmentModel(null));
        }
        // maxFile counts entries including the placeholder: with maxFile 10, nine files plus the
        // placeholder make 10 entries, so the tenth file takes the placeholder's slot and no add
        // button is left.
        if (mList.size() == maxFile) {
            mList.set(mList.size() - 1, mAttModel);
        } else {
            // The new attachment replaces the placeholder and a fresh placeholder is appended,
            // e.g. two files plus placeholder become three files plus placeholder.
            mList.set(mList.size() - 1, mAttModel);
            mList.add(new AttachmentModel(null));
            showAdd = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 更新文件路径
     */
    public void updateFile(List<AttachmentModel> mFilesBean) {
        // Rebuilds mList from a copy of the given list; null is treated as empty, which leaves
        // only the add button.
        showAdd = false;
        if (mFilesBean == null) {
            // 路径集合
            mFilesBean = new ArrayList<>();
        }
        mList = new ArrayList<>();
        for (AttachmentModel mNewFile : mFilesBean) {
            mList.add(mNewFile);
        }
        // A placeholder is appended only while there are fewer than maxFile files, e.g. 4 files
        // give 5 entries with the add button, and 10 files give none.
        if (maxFile > mList.size()) {
            showAdd = true;
            mList.add(new AttachmentModel(null));
        }
        notifyDataSetChanged();
    }

    /**
     * 路径集合
     */
    public List<AttachmentModel> getFiles() {
        // The copy means changes to the returned list leave mList untouched; the trailing
        // placeholder is dropped only when showAdd says one is there.
        List<AttachmentModel> list = new ArrayList<>();
        for (AttachmentModel model : mList) {
            list.add(model);
        }
        if (!showAdd) {
            return list;
        }
        list.remove(list.size() - 1);
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AttachmentModel fileInfoBean = mList.get(position);
        // Both panels are hidden first because a recycled holder may still show the previous row's
        // panel.
        holder.iv_iaf_addfile.setVisibility(View.GONE);
        holder.ll_iaf_file.setVisibility(View.GONE);
        if (showAdd && (mList.size() - 1 == position)) {
            holder.iv_iaf_addfile.setVisibility(View.VISIBLE);
        } else {
            holder.ll_iaf_file.setVisibility(View.VISIBLE);
            if (fileInfoBean.getUrl() != null) {
                // The extension keeps its dot and is lower-cased, e.g. "Report.PDF" gives ".pdf"; a
                // name without a dot has none.
                String ext = fileInfoBean.getUrl().substring(Math.max(0, fileInfoBean.getUrl().lastIndexOf('.'))).toLowerCase(Locale.US);
                BaseUtil.setFileIcon(ext, holder.iv_iaf_file_icon);
            }
        }
        // Name and size are set on every row, including the placeholder row whose file panel is
        // hidden.
        holder.tv_iaf_file_name.setText(mList.get(position).getName());
        holder.tv_iaf_file_size.setText(FileUtils.getReadableFileSize(mList.get(position).getSize()));
        holder.iv_iaf_addfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.add();
            }
        });
        // A removal from a full list (maxFile files, no placeholder) leaves maxFile - 1 entries,
        // so the placeholder is appended again: 10 files minus one gives 9 files plus the add
        // button. The position was captured at bind time; notifyDataSetChanged rebinds every row
        // so later taps see current positions.
        holder.tv_iaf_delete_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is removed only when a listener is set, and the listener hears of it
                // after mList has changed.
                if (mListener != null) {
                    mList.remove(position);
                    if (mList.size() == (maxFile - 1)) {
                        if (!showAdd) {
                            mList.add(new AttachmentModel(null));
                            showAdd = true;
                        }
                    }
                    mListener.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        holder.tv_iaf_look_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = fileInfoBean.getUrl();
                if (url == null) {
                    Toast.makeText(mContext, "文件路径不存在", Toast.LENGTH_LONG).show();
                    return;
                }
                if (url.substring(0, 7).contains("http://") || url.substring(0, 8).contains("https://")) {
                    // 判断文件类型
                    String extension = MimeTypeMap.getFileExtensionFromUrl(mList.get(position).getUrl());
                    // 获取文件类型
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    // 跳转页面 打开文件
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    // The MIME type comes from the URL's extension, e.g. ".../a.docx" gives
                    // "docx"; an unknown extension gives a null type and the intent carries only
                    // the Uri.
                    mIntent.setDataAndType(Uri.parse(mList.get(position).getUrl()), mimeTypeFromExtension);
                    try {
                        mContext.startActivity(mIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mContext, "无法打开后缀名为." + extension + "的文件！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    openFile(fileInfoBean.getUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while mList is null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the views of item_add_file once per created holder so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_iaf_addfile;
        public LinearLayout ll_iaf_file;
        public ImageView iv_iaf_file_icon;
        public TextView tv_iaf_file_name;
        public TextView tv_iaf_file_size;
        public TextView tv_iaf_look_file;
        public TextView tv_iaf_delete_file;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_iaf_addfile = itemView.findViewById(R.id.iv_iaf_addfile);
            ll_iaf_file = itemView.findViewById(R.id.ll_iaf_file);
            iv_iaf_file_icon = itemView.findViewById(R.id.iv_iaf_file_icon);
            tv_iaf_file_name = itemView.findViewById(R.id.tv_iaf_file_name);
            tv_iaf_file_size = itemView.findViewById(R.id.tv_iaf_file_size);
            tv_iaf_look_file = itemView.findViewById(R.id.tv_iaf_look_file);
            tv_iaf_delete_file = itemView.findViewById(R.id.tv_iaf_delete_file);
        }
    }

    private void openFile(String url) {
        String type = url.substring(Math.max(0, url.lastIndexOf('.'))).toLowerCase(Locale.US);
        boolean isNeedFile = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        StrictMode.VmPolicy oldPolicy = null;
        try {
            // 临时放开 VmPolicy 以便传递 file:// Uri
            if (isNeedFile) {
                oldPolicy = StrictMode.getVmPolicy();
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            // Strips the dot, e.g. ".pdf" gives "pdf"; for a path without a dot lastIndexOf
            // returns -1 and the whole lower-cased path is used.
            String end = type.substring(type.lastIndexOf(".") + 1);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
            if (TextUtils.isEmpty(mimeType)) {
                // An unknown extension leaves an empty MIME string rather than null.
                mimeType = "";
            }
            Intent intent = new Intent();
            // Needed because mContext may not be an Activity, and starting an activity from such a
            // context without this flag throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(new File(url));
            intent.setDataAndType(uri, mimeType);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(mContext, "无法打开后缀名为." + type + "的文件！", Toast.LENGTH_LONG).show();
        } finally {
            if (isNeedFile)
                StrictMode.setVmPolicy(oldPolicy);
        }
    }
}
