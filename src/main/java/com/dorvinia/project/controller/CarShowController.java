/*
 * Exposes car listing, lookup, creation, batch deletion, content updates and per-parking queries
 * over CarShowMapper. Each handler wraps its mapper calls in a try block and reports the outcome
 * through ApiResponse codes: 200 on success, 404 when nothing matches, 207 for partial deletion,
 * 400 for a null parking id and 500 on exceptions. Listing and lookup read request parameters,
 * while add, delete and update read a JSON body.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.Car;
import com.dorvinia.project.mapper.CarShowMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class CarShowController {

    @Resource
    CarShowMapper carShowMapper;

    @PostMapping("/AllCar")
    public ApiResponse AllCar() {
        try {
            List<Car> car = carShowMapper.FindAllCar();
            // Only a null list leads to 404, so an empty list is returned with code 200 and no
            // cars.
            if (car != null) {
                return new ApiResponse(car, 200, "查询成功");
            } else {
                return new ApiResponse(null, 404, "未找到车辆");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }
    }

    @PostMapping("/FindCarById")
    public ApiResponse FindCarById(Car car) {
        try {
            // The Car parameter has no @RequestBody, so it is bound from request parameters and
            // only its carId is used.
            List<Car> cars = carShowMapper.FindCarById(car.getCarId());
            if (cars != null && !cars.isEmpty()) {  // 检查 cars 是否为空
                return new ApiResponse(cars, 200, "查询成功");
            } else {
                return new ApiResponse(null, 404, "未找到车辆");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }
    }

    @PostMapping("/AddCar")
    public ApiResponse addCar(@RequestBody Car car){
       try {
           carShowMapper.addCar(car);
            return new ApiResponse(null, 200, "车辆添加成功");
       }catch (Exception e){
           e.printStackTrace();
           return new ApiResponse(null, 500, "服务器内部错误");
       }
    }

    @CrossOrigin
    @PostMapping("/delete_car")
    public ApiResponse delete_cars(@RequestBody Map<String,Object> requestBody){
        try {
            // carIds arrives as one comma-separated string, so "3,7,9" becomes [3, 7, 9]. A
            // missing key or a non-numeric entry such as an empty string throws and ends in the
            // 500 reply.
            String carIdsParam = (String) requestBody.get("carIds");
            List<String> carIdStrings = Arrays.asList(carIdsParam.split(","));
            List<Long> carIds = carIdStrings.stream()
                    .map(Long::parseLong)
                    .collect(Collectors.toList());
            int deletedCount = 0;
            for (Long carId : carIds) {
                // Each id is deleted separately and is counted only when the mapper returns true.
                boolean isDeleted = carShowMapper.DeleteCarById(String.valueOf(carId));
                if (isDeleted) {
                    deletedCount++;
                }
            }
            // Full success is tested first. With ids "3,7,9" and two deletions, deletedCount is 2,
            // which is neither 3 nor 0, so the reply is 207.
            if (deletedCount == carIds.size()) {
                return new ApiResponse(null, 200, "删除成功");
            } else if (deletedCount == 0) {
                return new ApiResponse(null, 404, "未找到车辆信息");
            } else {
                return new ApiResponse(null, 207, "部分车辆删除成功");
            }
        }catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }
    }

    @PostMapping("/upcarinfo")
    public ApiResponse updateCar(@RequestBody Car car) {
        System.out.println("-----------------------------------------");
        System.out.println(Integer.valueOf(car.getCarId()));
        try {
            // 正确地使用 Integer 类型
            System.out.println(Integer.valueOf(car.getCarId()));
            // The stored record is loaded first and only its content and photo are overwritten, so
            // other fields sent in the body are ignored and keep their stored values.
            Car existingCarinfo = carShowMapper.CarId(Integer.valueOf(car.getCarId()));
                System.out.println(existingCarinfo);
            if (existingCarinfo != null) {
                existingCarinfo.setCarContent(car.getCarContent());
                existingCarinfo.setCarPhoto(car.getCarPhoto());
                carShowMapper.update(existingCarinfo);
                return new ApiResponse(null, 200, "车辆信息更新成功");
            } else {
                return new ApiResponse(null, 404, "车辆不存在");
            }
        } catch (Exception e) {
            // Unlike most handlers here, this one returns the exception message as the response
            // data.
            return new ApiResponse(e.getMessage(), 500, "更新车辆信息发生异常");
        }
    }

    @GetMapping("/getCarsInParking")
    public ApiResponse getCarsInParking(@RequestParam Integer parking_id){
        // The parameter is required by default, so Spring rejects a request that omits it before
        // this method runs.
        if (parking_id == null) {
            return new ApiResponse(null, 400, "停车场ID不能为空");
        }

        try {
            List<Car> result = carShowMapper.findCarsByParkingId(parking_id);
            // An empty result list yields 404 rather than an empty success.
            if (result.isEmpty()) {
                return new ApiResponse(null, 404, "车辆列表为空");
            }
            return new ApiResponse(result, 200, "获取停车场列表成功");
        } catch (Exception e) {
            return new ApiResponse(e.getMessage(), 500, "服务器错误");
        }
    }
}
