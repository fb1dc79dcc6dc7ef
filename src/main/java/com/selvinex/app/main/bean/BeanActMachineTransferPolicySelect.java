/*
 * Holds a machine selection that is either a list of picked items or a start/end index range, and
 * reports how many machines it covers.
 */
package com.selvinex.app.main.bean;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class BeanActMachineTransferPolicySelect {

     private List<String> selectList=new ArrayList<>();
     private boolean isContinuous=false ;

     private String startIndex ;
     private String endIndex ;
     // Size of the numeric range between the indexes (letters stripped), otherwise the number of selected items
     public BigInteger getMachineSize(){
           if(TextUtils.isEmpty(startIndex) || TextUtils.isEmpty(endIndex) ) return new BigInteger(String.valueOf(selectList.size()));
            String end= endIndex.replaceAll("[a-zA-Z]","");
            String start= startIndex.replaceAll("[a-zA-Z]","");
            // Letters are stripped first, so "A0010" and "B0019" leave "0010" and "0019"; digit
            // strings of different lengths give zero.
            if(start.length() !=  end.length() ) return BigInteger.ZERO;
           try {
               BigInteger big_start = new BigInteger(start);
               BigInteger big_end = new BigInteger(end);
               // The count is inclusive: 10 to 19 gives 19 - 10 + 1 = 10, and an end below the
               // start gives zero or a negative count.
               return  big_end.subtract(big_start).add(BigInteger.ONE);
           }catch (Exception e) {
              return BigInteger.ZERO;
            }
     }
}
