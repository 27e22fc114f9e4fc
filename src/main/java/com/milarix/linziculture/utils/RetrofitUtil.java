/*
 * Builds the Retrofit API client and turns picked image files into multipart parts for upload. The
 * client is cached and rebuilt only when BaseContent.baseUrl differs from the address it was last
 * built with.
 */
package com.milarix.linziculture.utils;

import com.milarix.linziculture.api.ApiServer;
import com.milarix.linziculture.base.BaseContent;
import com.milarix.linziculture.bean.OrderCommentImgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit 客户端（BaseContent.baseUrl），以及上传文件用的 MultipartBody.Part
 */
public class RetrofitUtil {
    private static ApiServer apiServer;
    /**
     * The base address the cached client was built with, compared on every call.
     */
    private static String apiServerUrl;

    /**
     * Synchronized so that two threads cannot build the client at the same time.
     */
    public static synchronized ApiServer getApiServer() {
        // Calls equals on the current base address, so BaseContent.baseUrl must not be null.
        if (apiServer == null || !BaseContent.baseUrl.equals(apiServerUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            apiServer = new Retrofit.Builder()
                    .baseUrl(BaseContent.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiServer.class);
            apiServerUrl = BaseContent.baseUrl;
        }
        return apiServer;
    }

    /**
     * 单个文件，name 为表单字段名
     */
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String name) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    /**
     * 多个文件，同一字段名
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String name) {
        // All parts share one form field name; for example, three files under "files" give three
        // parts named "files".
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            parts.add(filesToMultipartBodyParts(file, name));
        }
        return parts;
    }

    /**
     * 评论图片转文件，跳过 type "0" 的添加按钮
     */
    public static List<File> initImages02(List<OrderCommentImgBean> imgBeans) {
        List<File> files = new ArrayList<>();
        for (OrderCommentImgBean imgBean : imgBeans) {
            // Any type other than "0", including null, counts as a picked image; the path is
            // wrapped without checking that the file exists.
            if (!"0".equals(imgBean.getType())) {
                files.add(new File(imgBean.getPath()));
            }
        }
        return files;
    }
}
