/*
 * Gives out one resource loader per package name, creating the concrete implementation on first
 * request and caching it in a shared map guarded by a lock; subclasses supply callback
 * registration, loading from a stream, single key-value updates and stream release.
 */
package app.resource;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import resourceimpl.ResourceLoaderImpl;
import resourceapi.ResourceCallback;
import resourceapi.ResourceSource;

/**
 * 素材接口，按包名缓存实例。
 */
@Deprecated
public abstract class ResourceLoader implements ResourceSource {
  public static final Map<String, ResourceLoader> instances = new HashMap<>();
  public static final Object lock = new Object();

  /**
   * 获取默认的素材接口实例。
   *
   * @return 返回素材接口实例。
   */
  public static ResourceLoader getInstance(Context context) {
    // Prefers the application context and falls back to the passed context when that is null; the
    // chosen context's package name becomes the cache key.
    Context c = context.getApplicationContext();
    if (c == null) {
      c = context;
    }
    return getInstanceForPackage(c, c.getPackageName());
  }

  /**
   * 为特定的包名 packageName 获取可用的ResourceSource。
   *
   * @param context context
   * @param packageName packageName
   * @return 返回可用的ResourceSource。
   */
  public static ResourceLoader getInstanceForPackage(Context context, String packageName) {
    // Lookup and insertion run under the same lock, so two threads asking for a new package cannot
    // both create and store a loader.
    synchronized (lock) {
      ResourceLoader result = instances.get(packageName);
      if (result == null) {
        // Only the first caller's context is kept; later calls for the same package get this
        // instance whatever context they pass.
        result = new ResourceLoaderImpl(context, packageName);
        instances.put(packageName, result);
      }
      return result;
    }
  }

  /**
   * 注册资源回调
   *
   * @param callback 资源回调
   */
  public abstract void registerCallback(ResourceCallback callback);

  /**
   * 从文件流中更新资源
   *
   * @param source 文件流
   */
  public abstract void loadFrom(InputStream source);

  /**
   * 置入单个资源KV
   */
  public abstract void putValue(String fileName, String content);

  /**
   * 释放一个Stream。
   *
   * @param stream 要释放的Stream。
   */
  public abstract void releaseStream(LazyStream stream);
}
