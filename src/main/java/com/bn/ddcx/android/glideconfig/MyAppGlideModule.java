package com.bn.ddcx.android.glideconfig;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/*****************************
 * 类描述: 作用:glide4.0 框架下提供一个Generated 类,使得调用Glide添加的相关扩展方法,
 * 当实现了AppGlideModule接口时,class MyAppGlideModule extends AppGlideModule {},
 * 当Run Project之后编译器会自动生成这个生成的Generated类,到此刻,后续任务是使用它们
 * 以便在我们的代码中调用它们.
 * <p/>
 *****************************/
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
