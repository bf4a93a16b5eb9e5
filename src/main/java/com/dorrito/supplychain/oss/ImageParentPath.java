/*
 * Names the image folders; OssService lower-cases a constant's name, so PROFILE_PICTURE becomes
 * profile_picture.
 */
package com.dorrito.supplychain.oss;

/**
 * OSS 上图片的类型目录，目录名为枚举名小写
 */
public enum ImageParentPath {
    FEEDBACK, VOUCHER, OBJECTION, VERIFIED, PROFILE_PICTURE
}
