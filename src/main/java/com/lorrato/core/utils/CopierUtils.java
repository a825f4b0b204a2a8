package com.lorrato.core.utils;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.sf.cglib.beans.BeanCopier;

/**
 * 对象拷贝工具
 * 1.利用cglib提供的BeanCopier,实现高性能的BeanCopier克隆
 * 2.存储beanCopier,提高了性能
 */
public class CopierUtils {


  /**
   * Keyed by source plus target class name, filled lazily on first copy of each pair.
   */
  private static final ConcurrentHashMap<String, BeanCopier> BEAN_COPIER_CACHE = new ConcurrentHashMap<>();


  public static <T, M> T copyTo(M source, Class<T> clazz) {
    if(Objects.isNull(source) || Objects.isNull(clazz)) {
      return null;
    }
    final String key = genKey(source.getClass(), clazz);
    // A cache miss passes null, and copyProperties then builds and stores the copier.
    return copyProperties(source, clazz, BEAN_COPIER_CACHE.get(key));
  }

  public static <T, M> List<T> copyListTo(List<M> sources, Class<T> clazz) {
    if(Objects.isNull(sources) || Objects.isNull(clazz) || sources.isEmpty()) {
      // An empty list returns null rather than an empty list.
      return null;
    }
    // The key comes from each element's own class, so a mixed list gets the right copier for
    // each element. A null element throws NullPointerException.
    return sources.stream().map(m -> copyProperties(m, clazz, BEAN_COPIER_CACHE.get(genKey(m.getClass(), clazz)))).collect(Collectors.toList());
  }

  private static <T, M> T copyProperties(M source, Class<T> clazz, BeanCopier copier) {
    if(copier == null) {
      copier = BeanCopier.create(source.getClass(), clazz, false);
      String key = genKey(source.getClass(), clazz);
      // putIfAbsent keeps the first copier if two threads race; the local one is still used for
      // this call.
      BEAN_COPIER_CACHE.putIfAbsent(key, copier);
    }
    T t = null;
    try {
      // The target needs an accessible no-arg constructor; if creation fails the copy fails.
      t = clazz.newInstance();
      copier.copy(source, t, null);
    } catch (InstantiationException | IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return t;
  }

  private static String genKey(Class<?> srcClazz, Class<?> tgtClazz) {
    // Names are joined with no separator.
    return srcClazz.getName() + tgtClazz.getName();
  }

}
