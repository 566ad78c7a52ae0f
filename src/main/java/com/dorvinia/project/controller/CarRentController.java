/*
 * Handles renting and returning a car, each by binding an Order from request parameters and
 * running a fixed sequence of mapper calls. An exception from any call is printed and becomes a
 * 500 reply, and success gives 200.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.Order;
import com.dorvinia.project.mapper.CarRentMapper;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class CarRentController {
    @Resource
    CarRentMapper carRentMapper;

    @PostMapping("/carRent")
    public ApiResponse carRent(Order order) {
        try {
            // The order is recorded before the car's status changes, so if the status update
            // throws, the insert has already been issued.
            carRentMapper.addorder(order);
            System.out.println(order.getCarId());
            carRentMapper.updateCarStatus(Integer.valueOf(order.getCarId()));
            return new ApiResponse(null,200,"车位租借成功");
        }catch (Exception e){
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }

    }

    @PostMapping("/returnCar")
    public ApiResponse returnCar(Order order) {
        try {
            // Returning runs three steps in order: the order goes to carRented, it is then
            // finished by its order id, and the car's status is ended using its car id and parking
            // id.
            carRentMapper.carRented(order);
            carRentMapper.finishOrder(order.getOrderId());
            carRentMapper.endCarStatus(order.getCarId(),order.getParking_id());
            return new ApiResponse(null, 200, "还车成功");
        }catch (Exception e){
            e.printStackTrace();
            return new ApiResponse(null,500,"服务器内部错误");
        }
    }





}
