// Stand-in for the Calldorado caller-ID SDK (not served here): its string helper (an MD5 hex digest).
package com.calldorado.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringUtil {
  private StringUtil() {}

  /** 32 lowercase hex digits of the MD5 of s (null is hashed as ""). */
  public static String md5(String s) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5")
          .digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
      return String.format("%032x", new BigInteger(1, digest));
    } catch (NoSuchAlgorithmException e) {
      return "";
    }
  }
}
