/*
 * Holds a public, reassignable static base URL for security requests.
 */
package app.security;

/**
 * 安全请求配置类
 */
public class SecurityConfig {

    public static String baseUrl = "https://security.example";

}
