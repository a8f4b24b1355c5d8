package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of share/list. No caller sets any value yet.
 */
public class ShareListRequest implements Serializable {
}
