/*
 * Issues signed login tokens that name a subject and expire one day after they are made.
 */
package com.dorvinia.project.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.util.Date;

//登录令牌生成
public class JwtUtil {
    // 签名密钥
    private static final String SECRET = "dorvinia-project-jwt-secret";
    // 令牌有效期：一天
    private static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * Uses one current time for both dates, so a token issued at millisecond 1,000 expires at
     * 86,401,000; the token is signed with HMAC-SHA256 over the fixed key.
     */
    public static String createToken(String subject) {
        Date now = new Date();
        return JWT.create()
                .withSubject(subject)
                .withIssuedAt(now)
                .withExpiresAt(new Date(now.getTime() + EXPIRE_MILLIS))
                .sign(Algorithm.HMAC256(SECRET));
    }
}
