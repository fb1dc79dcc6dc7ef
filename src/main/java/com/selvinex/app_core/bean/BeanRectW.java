/*
 * Holds one text placement as values fixed when it is built: the constructor is the only writer
 * and the getters only read, so a different placement needs a new instance. The numbers and the
 * text are not checked.
 */
package com.selvinex.app_core.bean;

/**
 * 画在图片上的一段文字：起点(left, top)、可用宽度、文字高度(字号)，以及文字内容
 */
public class BeanRectW {
    private int left;
    private int top;
    private int width;
    private int height;
    private String text;

    public BeanRectW(int left, int top, int width, int height, String text) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getText() {
        return text;
    }
}
