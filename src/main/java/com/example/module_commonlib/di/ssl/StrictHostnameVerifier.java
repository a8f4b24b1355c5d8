/*
 * Checks that a TLS peer certificate was issued for the host being reached, using only its subject
 * alternative names. verify takes the first peer certificate and branches on whether the host
 * looks like an IP address. IPs must equal an IP-type entry. Other hosts must match a DNS-type
 * entry, either exactly or through a single leading wildcard label. Certificate read failures and
 * an unverified peer both count as no match.
 */
package com.example.module_commonlib.di.ssl;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class StrictHostnameVerifier implements HostnameVerifier {
    /**
     * RFC 5280 general-name tags as returned by getSubjectAlternativeNames: 2 is dNSName and 7 is
     * iPAddress; the calls below pass the same literals.
     */
    private static final int DNS_NAME_TYPE = 2;
    private static final int IP_ADDRESS_TYPE = 7;
    public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();
    private static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    public static boolean isIpAddress(String input) {
        return IP_ADDRESS_PATTERN.matcher(input).matches();
    }

    StrictHostnameVerifier() {
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String host, SSLSession sslSession) {
        try {
            Certificate[] certs = sslSession.getPeerCertificates();
            X509Certificate x509 = (X509Certificate) certs[0];
            return verifyHostname(host, x509);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyHostname(String host, X509Certificate certificate) {
        return isIpAddress(host) ? verifyIpAddress(host, certificate) : verifyDnsName(host, certificate);
    }

    /**
     * The comparison is textual and ignores case, so the same IPv6 address written in a different
     * form does not match.
     */
    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> subjectAlts = getSubjectAltNamesOfType(certificate, 7);
        int subjectAltsSize = subjectAlts.size();
        for (int i = 0; i < subjectAltsSize; i++) {
            if (ipAddress.equalsIgnoreCase(subjectAlts.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyDnsName(String host, X509Certificate certificate) {
        // Locale.US lowercasing keeps the result independent of the device locale; matchesHostname
        // lowercases only the pattern and relies on this.
        String host2 = host.toLowerCase(Locale.US);
        List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 2);
        for (String altName : subjectAltNames) {
            if (matchesHostname(host2, altName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns IP-type names followed by DNS-type names, or an empty list when there are none.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> subjectAltIp = getSubjectAltNamesOfType(certificate, 7);
        List<String> subjectAltDns = getSubjectAltNamesOfType(certificate, 2);
        List<String> subjectAlts = new ArrayList<>(subjectAltIp.size() + subjectAltDns.size());
        subjectAlts.addAll(subjectAltIp);
        subjectAlts.addAll(subjectAltDns);
        return subjectAlts;
    }

    /**
     * Each entry is a list of an Integer tag and a value, which is a String for DNS and IP names;
     * null, short or untagged entries and null values are skipped.
     */
    private static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> allSubjectAltNames = certificate.getSubjectAlternativeNames();
            if (allSubjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> next : allSubjectAltNames) {
                if (next != null) {
                    if (next.size() >= 2) {
                        Integer subjectAltNameType = (Integer) next.get(0);
                        if (subjectAltNameType != null) {
                            if (subjectAltNameType.intValue() == type) {
                                String subjectAltName = (String) next.get(1);
                                if (subjectAltName != null) {
                                    result.add(subjectAltName);
                                }
                            }
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * hostname must already be lowercase. Both sides get a trailing dot so that "example.com" and
     * "example.com." compare equal. Empty names, a leading dot or a trailing ".." never match.
     */
    public boolean matchesHostname(String hostname, String pattern) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        if (!hostname.endsWith(".")) {
            hostname = hostname + '.';
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + '.';
        }
        String pattern2 = pattern.toLowerCase(Locale.US);
        if (pattern2.contains("*")) {
            if (pattern2.startsWith("*.") && pattern2.indexOf(42, 1) == -1) {
                if (hostname.length() < pattern2.length()) {
                    return false;
                }
                if ("*.".equals(pattern2)) {
                    return false;
                }
                String suffix = pattern2.substring(1);
                if (!hostname.endsWith(suffix)) {
                    return false;
                }
                int suffixStartIndexInHostname = hostname.length() - suffix.length();
                return suffixStartIndexInHostname <= 0 || hostname.lastIndexOf(46, suffixStartIndexInHostname + (-1)) == -1;
            }
            return false;
        }
        return hostname.equals(pattern2);
    }
}
