package cn.solmevia.liji.constant;

/**
 * Relationship codes run from 1 to 11, and each value must stay unique.
 */
public interface ObjectCode {
    int BOY_FRIEND = 1; //男性好友

    int GAY_FRIEND = 2;

    int GIRL_FRIEND = 3; //女性好友

    int BESTIE = 4;

    int FRIEND = 5; //朋友

    int COLLEAGUE = 6; //同事

    int CLASSMATE = 7; //同学

    int TEACHER = 8; //老师

    int LEADERSHIP = 9; //领导

    int FAMILY = 10; //家人

    int SPOOF = 11;
}
