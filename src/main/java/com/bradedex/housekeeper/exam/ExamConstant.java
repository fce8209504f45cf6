/*
 * Constants of the exam screens: the letters that title a topic's options in order (option 0 is
 * "A"), used both to show options and to write the answer codes sent to the exam server.
 */
package com.bradedex.housekeeper.exam;

public class ExamConstant {
    public static final String[] SubjectOptionTitle = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};
}
