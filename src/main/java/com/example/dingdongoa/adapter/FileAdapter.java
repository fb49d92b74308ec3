/*
 * Shows a read-only list of attachments, each with an extension-based icon, a name, a readable
 * size and a view button. updateFile copies the given entries into a new list, so later changes to
 * the caller's list do not alter the rows. Tapping view sends http and https URLs to an
 * ACTION_VIEW intent with the MIME type taken from the URL. Anything else is treated as a local
 * path and opened through openFile. A missing URL or a failed launch shows a toast instead.
 */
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

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    private List<AttachmentModel> mList;
    private Context mContext;
    /**
     * Starts with an empty list so getItemCount and binds work before any update.
     */
    public FileAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * A null argument yields an empty list. The copy is shallow, so the entries themselves are
     * shared with the caller.
     */
    public void updateFile(List<AttachmentModel> list) {
        List<AttachmentModel> newList = null == list ? new ArrayList<AttachmentModel>() : list;
        mList = new ArrayList<>();
        for (AttachmentModel bean : newList) {
            mList.add(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AttachmentModel fileInfoBean = mList.get(position);
        holder.ll_lf_file.setVisibility(View.VISIBLE);
        if (null != fileInfoBean.getUrl()) {
            // The extension runs from the last '.' inclusive and is lowercased, so "a/B.PDF" gives
            // ".pdf". When there is no dot, max(0, -1) is 0 and the whole URL is used. A null URL
            // skips setting the icon.
            String end = fileInfoBean.getUrl().substring(Math.max(0, fileInfoBean.getUrl().lastIndexOf('.'))).toLowerCase(Locale.US);
            BaseUtil.setFileIcon(end, holder.iv_lf_file_icon);
        }
        holder.tv_lf_file_name.setText(mList.get(position).getName());
        holder.tv_lf_file_size.setText(FileUtils.getReadableFileSize(mList.get(position).getSize()));

        holder.tv_lf_look_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == fileInfoBean.getUrl()) {
                    Toast.makeText(mContext, "文件路径不存在", Toast.LENGTH_LONG).show();
                    return;
                }

                if (fileInfoBean.getUrl().substring(0, 7).contains("http://") || fileInfoBean.getUrl().substring(0, 8).contains("https://")) {
                    // The MIME type is null for an unknown extension. If no app can handle the
                    // intent, a toast names the extension.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(mList.get(position).getUrl());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(mList.get(position).getUrl()), mimeType);
                    try {
                        mContext.startActivity(intent);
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
        return null == mList ? 0 : mList.size();
    }

    /**
     * 打开文件
     */
    private void openFile(String filePath) {
        // The same extension rule applies here, and substring(1) drops the dot for MimeTypeMap, so
        // ".docx" becomes "docx". For a path with no dot, fileEnds is the whole path and
        // substring(1) drops its first character.
        String fileEnds = filePath.substring(Math.max(0, filePath.lastIndexOf('.'))).toLowerCase(Locale.US);
        boolean flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        StrictMode.VmPolicy vmPolicy = null;
        if (flag) {
            vmPolicy = StrictMode.getVmPolicy();
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        try {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileEnds.substring(1));

            // An unknown extension leaves the type as an empty string rather than null.
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            Intent intent = new Intent();
            // NEW_TASK lets the launch work when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setDataAndType(uri, type);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(mContext, "无法打开后缀名为." + fileEnds + "的文件！", Toast.LENGTH_LONG).show();
        } finally {
            if (flag) {
                StrictMode.setVmPolicy(vmPolicy);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_lf_file;
        public ImageView iv_lf_file_icon;
        public TextView tv_lf_file_name;
        public TextView tv_lf_file_size;
        public TextView tv_lf_look_file;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_lf_file = itemView.findViewById(R.id.ll_lf_file);
            iv_lf_file_icon = itemView.findViewById(R.id.iv_lf_file_icon);
            tv_lf_file_name = itemView.findViewById(R.id.tv_lf_file_name);
            tv_lf_file_size = itemView.findViewById(R.id.tv_lf_file_size);
            tv_lf_look_file = itemView.findViewById(R.id.tv_lf_look_file);
        }
    }
}
