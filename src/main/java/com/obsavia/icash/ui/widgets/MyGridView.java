/*
 * Measures the grid at its full content height and consumes move gestures. After the children are
 * drawn, it draws grid lines over them. The line pass works out the column count by dividing the
 * grid's width by the width of its first child.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.obsavia.icash.R;

/**
 * 自定义的GridView，重写onMeasure和dispatchTouchEvent，解决与ScrollView嵌套的冲突，并绘制分割线
 *
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {

        super(context);

    }

    public MyGridView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View mView = this.getChildAt(0);
        if (mView != null) {
            // Example: a 900 px wide grid with 300 px cells gives 3 columns.
            int mNumColumns = getWidth() / mView.getWidth();
            int numOfChildren = this.getChildCount();
            Paint  p= new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setColor(getContext().getResources().getColor(R.color.line_color));
            // An item that ends a row gets only a bottom line, an item in an incomplete last row
            // gets only a right line, and every other item gets both. With 7 children in 3
            // columns, indexes 2 and 5 end rows, index 6 is alone in the last row, and the rest
            // get both lines.
            for (int i = 0; i < numOfChildren; i++) {
                View itemView = this.getChildAt(i);
                if ((i + 1) % mNumColumns == 0) {
                    //最后一列
                    canvas.drawLine(itemView.getLeft(), itemView.getBottom(), itemView.getRight(), itemView.getBottom(), p);
                } else if ((i + 1) > (numOfChildren - numOfChildren % mNumColumns)) {
                    //最后一行
                    canvas.drawLine(itemView.getRight(),itemView.getTop(),itemView.getRight(),itemView.getBottom(),p);
                } else {
                    canvas.drawLine(itemView.getRight(), itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);
                    canvas.drawLine(itemView.getLeft(), itemView.getBottom(), itemView.getRight(), itemView.getBottom(), p);
                }
            }
            // Extends vertical lines across the empty cells of an incomplete last row, stepping
            // one cell width right from the last child for each line; 7 children in 3 columns
            // gives 2 lines.
            if (numOfChildren % mNumColumns != 0) {
                for (int j = 0; j < (mNumColumns - numOfChildren % mNumColumns); j++) {
                    View itemView = this.getChildAt(numOfChildren - 1);
                    canvas.drawLine(itemView.getRight() + itemView.getWidth() * j, itemView.getTop(), itemView.getRight() + itemView.getWidth() * j, itemView.getBottom(), p);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {

            // Returning true consumes ACTION_MOVE without passing it on, so neither the grid nor
            // its children react to drags.
            return true;// 禁止Gridview进行滑动

        }

        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A very large limit that fits in a MeasureSpec's size bits; with AT_MOST the grid is
        // measured tall enough to lay out every row instead of scrolling them.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
