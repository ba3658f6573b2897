/*
 * Carries an integer id, a mutable current state and its owning SimpleService.
 * SimpleService.HandleMessage reads and sets the state and calls the three hooks. The base hooks
 * do nothing and return true.
 */
package com.pelviza.rtcs;

//带状态的对象
public class StateObject{
    int id;                     //object id
    int state;                  //object state
    SimpleService owner;        //owner service
    public StateObject(int id,int state,SimpleService owner){
        this.id=id;
        this.state=state;
        this.owner=owner;
    }
    //获得对象id
    public int getId(){
        return id;
    }
    //获得对象状态
    public int getState(){
        return this.state;
    }
    //设置对象状态
    public void setState(int s){
        this.state=s;
    }
    //获取所属实体
    public SimpleService getOwner(){
        return this.owner;
    }
    //事件处理接口
    public boolean onStateEnter(RTCS_CTpdu message){
        return true;
    }
    public boolean onStateExit(RTCS_CTpdu message){
        return true;
    }
    public boolean onUnexpectedEvent(RTCS_CTpdu message){
        return true;
    }
}
