package com.jalbenix.dms.util;

public class CheckFileName {

    private boolean isvalidname; //boolean will use in method.

    /**
     * Checks the file name; accepts only letters, digits and "." [Dot].
     */

    public boolean checkname(String Filename){

        isvalidname = false; // an empty name is not valid, whatever an earlier call found
        char c[] = Filename.toCharArray();  //Create character Array.

        for(int count = 0;count < Filename.length();count++ ){

            if(c[count] == '.'||(c[count] <= '9' && c[count] >= '0')||(c[count] <= 'Z' && c[count] >= 'A')||(c[count] <= 'z' && c[count] >= 'a')){
                isvalidname = true;
                System.out.println(c[count]);
            }
            else{
                return false;
            }
        }
        return isvalidname;
    }

}
