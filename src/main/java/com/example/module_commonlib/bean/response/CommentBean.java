/*
 * Paged comment list: PageBean holds the result rows and the page size, and each ResultBean is one
 * comment with author, time, text, rating and ids. Unlike most beans in this package, ResultBean
 * has setters, so comment rows can be built or edited locally. Four ids and the score have setters
 * but no getters, so this class never reads them back.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {
        /**
         * Null until set, so check before iterating.
         */
        private List<ResultBean> result;
        private int pageSize;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getPageSize() {
            return pageSize;
        }

        public static class ResultBean implements Serializable {
            private String commentUrl;
            private String commentName;
            private String createTime;
            private String comment;
            /**
             * A float, so fractional ratings such as 4.5 are kept; it reads 0.0 when unset.
             */
            private float star;
            private String commentId;
            private String commodityCommentId;
            private String commodityId;
            private String orderCommodityId;
            /**
             * Score is a String kept apart from the float star; nothing here converts between
             * them.
             */
            private String score;

            public String getCommentUrl() {
                return commentUrl;
            }

            public void setCommentUrl(String commentUrl) {
                this.commentUrl = commentUrl;
            }

            public String getCommentName() {
                return commentName;
            }

            public void setCommentName(String commentName) {
                this.commentName = commentName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public float getStar() {
                return star;
            }

            public void setStar(float star) {
                this.star = star;
            }

            /**
             * Write-only: these values are stored and survive Java serialization of the bean, but
             * nothing in this class reads them.
             */
            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public void setCommodityCommentId(String commodityCommentId) {
                this.commodityCommentId = commodityCommentId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public void setOrderCommodityId(String orderCommodityId) {
                this.orderCommodityId = orderCommodityId;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
