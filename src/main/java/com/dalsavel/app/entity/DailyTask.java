/*
 * Daily task progress as four Task entries, one each for read, share, comment and like. Each entry
 * holds a completed count, a total and a bean reward.
 */
package com.dalsavel.app.entity;

/**
 * 每日任务进度
 */
public class DailyTask {
    private Task read;
    private Task share;
    private Task comment;
    private Task like;

    public DailyTask() {
    }

    public Task getRead() {
        return read;
    }

    public void setRead(Task read) {
        this.read = read;
    }

    public Task getShare() {
        return share;
    }

    public void setShare(Task share) {
        this.share = share;
    }

    public Task getComment() {
        return comment;
    }

    public void setComment(Task comment) {
        this.comment = comment;
    }

    public Task getLike() {
        return like;
    }

    public void setLike(Task like) {
        this.like = like;
    }

    /** 单项任务：已完成次数 / 总次数 / 奖励作文豆 */
    public static class Task {
        /**
         * The three fields are boxed, so missing values are null and unboxing them, say to compare
         * current 2 against total 5, throws NullPointerException. No progress is computed in this
         * class.
         */
        private Integer current;
        private Integer total;
        private Integer reward;

        public Task() {
        }

        public Integer getCurrent() {
            return current;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getReward() {
            return reward;
        }

        public void setReward(Integer reward) {
            this.reward = reward;
        }
    }
}
